/*
 * Presenter contract for the manager screen: a single call that starts loading a team's lineup by
 * its id.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.abs;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IBasePlayerManagerPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeamLineUp(int teamId);
}
