/*
 * Presenter contract for the global player pool; it adds nothing to IBaseDataPresenter.
 */
package com.renvato.fantasy.global.player.transfer.playerPool;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IPlayerPoolGlobalPresenter <V extends IBaseMvpView> extends IBaseDataPresenter<V> {

}
