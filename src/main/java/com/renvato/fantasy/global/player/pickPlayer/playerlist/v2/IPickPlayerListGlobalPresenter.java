/*
 * Presenter contract for the v2 screen; it adds nothing to the base data presenter.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v2;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IPickPlayerListGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
}
