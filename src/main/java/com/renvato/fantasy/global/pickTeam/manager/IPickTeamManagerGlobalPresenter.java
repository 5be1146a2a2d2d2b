/*
 * Presenter contract for the pick-team manager screen, adding nothing beyond the base data
 * presenter.
 */
package com.renvato.fantasy.global.pickTeam.manager;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IPickTeamManagerGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
}
