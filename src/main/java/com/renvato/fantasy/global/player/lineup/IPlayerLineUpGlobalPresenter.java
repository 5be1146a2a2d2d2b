/*
 * Presenter contract for the global lineup screen: it completes a team's lineup, recomputes the
 * budget when players change, and exposes running team-value and bank totals, which resetValues
 * zeroes.
 */
package com.renvato.fantasy.global.player.lineup;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface IPlayerLineUpGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void completeLineup(Integer teamId);

    void calculatorBudget(List<PlayerResponse> playerResponseList, TeamResponse response, PlayerResponse pickPlayer, int type);

    long getTotalTeamValues();

    long getTotalBankValues();

    void resetValues();

}
