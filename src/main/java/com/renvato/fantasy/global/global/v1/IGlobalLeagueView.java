/*
 * Callbacks that the global league presenter drives after its requests, covering team and league
 * results, join and transfer outcomes, loading and pull-to-refresh state.
 */
package com.renvato.fantasy.global.global.v1;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface IGlobalLeagueView extends IBaseMvpView {
    void setGoingAction(final int type);

    void handleGoingAction();

    void showHighestTeamPoint(TeamResponse response);

    /**
     * Receives isSwap false from getUserTeamInfo and the caller's value from getTeamDetailById.
     */
    void onGetUserTeamInfoSuccessful(TeamResponse response, boolean isSwap);

    void displayMyTeams(List<TeamResponse> teams);

    void displayLeagues(List<LeagueResponse> leagues);

    void doJoinLeagueSuccess(LeagueResponse leagueResponse);

    void showPullToRefresh(boolean isShow);

    boolean checkEmptyTeam();

    boolean checkPickPlayer(boolean isSwap);

    void reloadSelectedTeamData(TeamResponse teamResponse);

    void getLeagueDetailSuccess(LeagueResponse response, boolean isSwap);

    void canTransfer();

    void showBackButton(boolean b);
}
