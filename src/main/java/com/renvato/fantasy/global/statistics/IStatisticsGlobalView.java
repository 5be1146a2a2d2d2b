/*
 * Receives the global statistics results with one display method per screen section: the point
 * summary arrives as a single GameWeekResponse, and injuries, team values, per-round top players
 * and transfers in and out arrive as lists.
 */
package com.renvato.fantasy.global.statistics;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface IStatisticsGlobalView extends IBaseMvpView {

    void displayTeamPoint(GameWeekResponse teamPointResponse);

    void displayLastInjuries(List<PlayerResponse> listPlayer);

    void displayMostTeamValues(List<TeamResponse> listValue);

    void displayTopPlayerByRound(List<GameWeekResponse> listGameWeek);

    void displayStatisticPlayersTransferIn(List<PlayerResponse> listTopPlayers);

    void displayStatisticPlayersTransferOut(List<PlayerResponse> listTopPlayers);

}
