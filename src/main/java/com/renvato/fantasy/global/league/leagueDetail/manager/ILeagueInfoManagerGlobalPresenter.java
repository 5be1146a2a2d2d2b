/*
 * Contract the manager fragment calls on its presenter: fetch a league by id, leave it, or delete
 * it with a flag choosing the reported outcome.
 */
package com.renvato.fantasy.global.league.leagueDetail.manager;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LeagueResponse;

interface ILeagueInfoManagerGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getLeagueAndTeamDetail(int leagueId, int teamId);

    void leaveLeague(LeagueResponse leagueResponse);

    void stopLeague(LeagueResponse leagueResponse, Boolean isStopLeague);
}
