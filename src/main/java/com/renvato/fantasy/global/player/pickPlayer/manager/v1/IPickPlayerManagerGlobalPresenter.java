/*
 * Package-private presenter contract for the v1 manager screen, asking for a team's lineup by its
 * id.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v1;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IPickPlayerManagerGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeamLineUp(int teamId);
}
