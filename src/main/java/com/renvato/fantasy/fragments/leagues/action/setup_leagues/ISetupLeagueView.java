/*
 * Callbacks a league setup screen receives: the updated league, a league to open team creation
 * with, and the list of budgets to display.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_leagues;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.BudgetResponse;
import com.renvato.models.responses.LeagueResponse;

import java.util.List;

public interface ISetupLeagueView extends IBaseMvpView {
    void updateSuccess(LeagueResponse response);

    void openCreateTeam(LeagueResponse response);

    void displayBudgets(List<BudgetResponse> responses);
}
