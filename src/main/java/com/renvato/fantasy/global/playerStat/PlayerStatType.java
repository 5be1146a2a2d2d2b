/*
 * Integer type constants that IntDef restricts to two values, using the same numbers as
 * PlayerStatMode.
 */
package com.renvato.fantasy.global.playerStat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PlayerStatType.PLAYER_STAT, PlayerStatType.PLAYER_GOALS})
@Retention(RetentionPolicy.SOURCE)

public @interface PlayerStatType {
    int PLAYER_STAT = 1;
    int PLAYER_GOALS = 0x2;
}
