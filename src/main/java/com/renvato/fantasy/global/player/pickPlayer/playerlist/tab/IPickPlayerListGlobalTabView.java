/*
 * View contract for a paged, filterable player list: the presenter pushes each fetched page
 * through displayPlayers and its statistic through displayStatistic, while the owner supplies
 * team, league and game week before calling doLoadPlayers.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.tab;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.List;

public interface IPickPlayerListGlobalTabView extends IBaseMvpView {

    void displayPlayers(List<PlayerResponse> responses);

    void displayStatistic(StatisticResponse response);

    String getFilterPosition();

    void setTeamId(Integer teamId);

    void canReloadPage();

    void initView();

    void setGameWeek (GameWeekResponse gameWeek);

    void setLeagueResponse(LeagueResponse leagueResponse);

    void doLoadPlayers();

    void doClearData();
}
