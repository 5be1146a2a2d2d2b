/*
 * Declares the screen callbacks for a team lineup preview: the team's state, its player list and
 * its statistics, each delivered through its own method.
 */
package com.renvato.fantasy.fragments.leagues.team_preview;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface ILineupPreviewView extends IBaseMvpView {
  void displayLineupPlayers(List<PlayerResponse> playerList);
  void displayStatistic(StatisticResponse statistic);
  void displayTeamState(TeamResponse teamDetail);
}
