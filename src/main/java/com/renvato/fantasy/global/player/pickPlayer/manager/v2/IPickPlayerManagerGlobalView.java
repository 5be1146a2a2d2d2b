/*
 * Declares the view contract the global manager screen fulfils: setters for values and the player
 * counter that events feed, plus two calls that forward auto-pick requests to the presenter.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v2;

import com.renvato.fantasy.global.player.pickPlayer.manager.abs.IBasePlayerManagerView;

interface IPickPlayerManagerGlobalView extends IBasePlayerManagerView {
    void updateTeamValue(long teamValue);

    void updateBankValue(long bankValue);

    void updatePlayerCounter(int count);

    void doAutoPickPlayer(int count);

    void doRemoveAutoPickPlayer(int count);
}
