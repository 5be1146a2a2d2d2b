/*
 * Contract the v2 host fragment fulfils: it receives the game week, league and team id, pushes
 * them to its tab pages, and builds the shared search-and-filter query.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v2;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.events.PlayerQueryEvent;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.List;

interface IPickPlayerListGlobalView extends IBaseMvpView {
    void displayPlayers(List<PlayerResponse> listPlayer);

    void displayStatistic(StatisticResponse statistic);

    void setGameWeek(GameWeekResponse mGameWeek);

    void setLeagueResponse(LeagueResponse mLeague);

    void setTeamId(int mTeamId);

    void updateToChild();

    /**
     * Rebuilds and stores the query; getFilterQuery only returns the last one built.
     */
    PlayerQueryEvent updateFilterQuery();

    PlayerQueryEvent getFilterQuery();

    void initView();
}
