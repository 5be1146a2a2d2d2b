/*
 * Declares the presenter contract for the global pick-player manager screen. It adds auto-pick and
 * its undo, each taking an int id, to the base manager presenter.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v2;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.global.player.pickPlayer.manager.abs.IBasePlayerManagerPresenter;

interface IPickPlayerManagerGlobalPresenter<V extends IBaseMvpView> extends IBasePlayerManagerPresenter<V> {
    void autoPick(int playerId);

    void removeAutoPick(int playerId);
}
