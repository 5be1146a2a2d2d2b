/*
 * View contract that the lineup presenter drives. It covers the results of adding, removing and
 * completing, the rendering of lineup players, position counts and money totals, and accessors
 * through which the presenter reads the current team's name, id and response.
 */
package com.renvato.fantasy.global.player.lineup;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LineupResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface IPlayerLineUpGlobalView extends IBaseMvpView {

    void handleCallback(boolean success, String message);

    void setLineup(LineupResponse response);

    void displayLineupPlayers(List<PlayerResponse> response);

    void displayStatistic(StatisticResponse response);

    void addPlayerSuccess(PlayerResponse player, int position);

    void removePlayerSuccess(TeamResponse response, PlayerResponse player);

    void updateStatistic(int type, int count);

    void updateTeamValues(Long value);

    void updateBank(Long value);

    void doCompleteLineupSuccessful();

    void updateCompleteButton(Long bank, Long teamValues);

    void setupLineupView();

    String getTeamName();

    Integer getTeamId();

    TeamResponse getTeamResponse();
}
