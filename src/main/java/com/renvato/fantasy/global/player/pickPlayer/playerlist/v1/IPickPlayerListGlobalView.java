/*
 * View contract for the v1 pick-player screen; the presenter calls displayPlayers and then
 * displayStatistic with each page of players it receives.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v1;

import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.List;

interface IPickPlayerListGlobalView extends IPlayerListView {


    @Override
    void displayPlayers(List<PlayerResponse> listPlayer);

    @Override
    void displayStatistic(StatisticResponse statistic);
}
