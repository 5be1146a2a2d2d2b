/*
 * View contract for the pick-player lineup screen; it adds nothing to the shared lineup view.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v2;

import com.renvato.fantasy.global.player.lineup.IPlayerLineUpGlobalView;

interface IPickPlayerLineUpGlobalView extends IPlayerLineUpGlobalView {
}
