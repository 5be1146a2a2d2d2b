/*
 * Callbacks the manager presenter uses to hand a fetched league to the screen and to report
 * closing, leave and stop results.
 */
package com.renvato.fantasy.global.league.leagueDetail.manager;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LeagueResponse;

interface ILeagueInfoManagerGlobalView extends IBaseMvpView {
    void notifyLeagueCancelled();

    void initView(LeagueResponse mLeagueResponse);

    void onLeaveLeagueSuccess(LeagueResponse leagueResponse);

    void onStopLeagueSuccess(LeagueResponse leagueResponse);
}
