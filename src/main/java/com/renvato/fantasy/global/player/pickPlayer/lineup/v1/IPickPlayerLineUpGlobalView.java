/*
 * Empty view contract that narrows the base lineup view for picking players.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v1;

import com.renvato.fantasy.global.player.lineup.IPlayerLineUpGlobalView;

interface IPickPlayerLineUpGlobalView extends IPlayerLineUpGlobalView {
}
