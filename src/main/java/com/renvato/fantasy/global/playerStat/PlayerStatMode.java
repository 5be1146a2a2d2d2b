/*
 * Screen modes: all-data shows a short section per stat, and by-key shows one stat with search and
 * paging.
 */
package com.renvato.fantasy.global.playerStat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PlayerStatMode.MODE_LOAD_ALL_DATA, PlayerStatMode.MODE_LOAD_BY_KEY})
@Retention(RetentionPolicy.SOURCE)
public @interface PlayerStatMode {
    int MODE_LOAD_ALL_DATA = 1;
    int MODE_LOAD_BY_KEY = 0x2;
}
