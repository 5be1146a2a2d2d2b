/*
 * Declares what a player list screen accepts from its presenter: the lineup's players, a
 * statistic, league and team context, and a call that triggers loading.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.List;

public interface IPlayerListView extends IBaseMvpView {

    void displayPlayers(List<PlayerResponse> lineup);
    void displayStatistic(StatisticResponse statistic);
    void setLeagueResponse(LeagueResponse leagueResponse);
    void setTeamId(Integer teamId);

    void load();
}
