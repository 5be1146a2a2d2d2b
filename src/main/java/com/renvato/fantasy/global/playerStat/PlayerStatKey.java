/*
 * Stat keys that the presenter sends as the order_by value of each request and that return as
 * section header labels. The adapter capitalizes these labels or swaps in a string resource for
 * some of them.
 */
package com.renvato.fantasy.global.playerStat;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention, this set only guides lint checks on annotated String parameters; none of
 * it remains at runtime.
 */
@StringDef({
        PlayerStatKey.KEY_POINT,
        PlayerStatKey.KEY_ALl,
        PlayerStatKey.KEY_GOALS,
        PlayerStatKey.KEY_ASSISTS,
        PlayerStatKey.KEY_CLEAN_SHEET,
        PlayerStatKey.KEY_DUELS_THEY_WIN,
        PlayerStatKey.KEY_PASSES,
        PlayerStatKey.KEY_SHOTS,
        PlayerStatKey.KEY_SAVES,
        PlayerStatKey.KEY_YELLOW_CARDS,
        PlayerStatKey.KEY_DRIBBLES,
        PlayerStatKey.KEY_BALLS_RECOVERED,
        PlayerStatKey.KEY_FOULS_COMMITTED,
})
@Retention(RetentionPolicy.SOURCE)
public @interface PlayerStatKey {
    String KEY_ALl = "";
    String KEY_POINT = "point";
    String KEY_GOALS = "goals";
    String KEY_ASSISTS = "assists";
    String KEY_CLEAN_SHEET = "clean_sheet";
    String KEY_DUELS_THEY_WIN = "duels_they_win";
    String KEY_PASSES = "passes";
    String KEY_SHOTS = "shots";

    String KEY_SAVES = "saves";
    String KEY_YELLOW_CARDS = "yellow_cards";
    String KEY_DRIBBLES = "dribbles";
    String KEY_BALLS_RECOVERED = "balls_recovered";
    String KEY_FOULS_COMMITTED = "fouls_committed";
    String KEY_TURNOVERS = "turnovers";

}
