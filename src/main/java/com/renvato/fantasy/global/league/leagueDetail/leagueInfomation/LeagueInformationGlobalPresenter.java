/*
 * Presenter for the league information screen; it only forwards the app component to
 * BaseDataPresenter and adds no requests.
 */
package com.renvato.fantasy.global.league.leagueDetail.leagueInfomation;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

class LeagueInformationGlobalPresenter extends BaseDataPresenter<ILeagueInformationGlobalView> implements ILeagueInformationGlobalPresenter<ILeagueInformationGlobalView> {
    LeagueInformationGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }
}
