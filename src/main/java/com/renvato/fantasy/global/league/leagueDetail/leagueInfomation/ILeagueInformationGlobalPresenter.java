/*
 * Presenter contract for the league information screen; it adds nothing beyond the base data
 * presenter.
 */
package com.renvato.fantasy.global.league.leagueDetail.leagueInfomation;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface ILeagueInformationGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
}
