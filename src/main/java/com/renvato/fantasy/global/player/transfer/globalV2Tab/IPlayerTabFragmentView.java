/*
 * Declares the view contract the tab presenter drives: displayPlayers receives each fetched page
 * and whether it was the last, displayStatistic receives the counts, and the setters return the
 * fragment so calls can be chained.
 */
package com.renvato.fantasy.global.player.transfer.globalV2Tab;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.List;

interface IPlayerTabFragmentView extends IBaseMvpView {

    void displayPlayers(List<PlayerResponse> myPlayers, boolean isLastPage);

    PlayerTabFragment setSeason(SeasonResponse seasonResponse);

    PlayerTabFragment setSearchQuery(String searchQuery);

    void onPlayerTransferCompleted(PlayerResponse newPlayer, PlayerResponse oldPlayer);

    PlayerTabFragment setTeamPlayer(List<PlayerResponse> players);

    void displayStatistic(StatisticResponse statisticResponse);

    PlayerTabFragment notifySetChange();
}
