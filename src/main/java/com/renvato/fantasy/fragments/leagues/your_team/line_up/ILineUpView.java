package com.renvato.fantasy.fragments.leagues.your_team.line_up;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.List;

/**
 * A team's line-up on the pitch: its players and the count per position.
 */
public interface ILineUpView extends IBaseMvpView {

    void displayLineupPlayers(List<PlayerResponse> players);

    void displayStatistic(StatisticResponse statistic);
}
