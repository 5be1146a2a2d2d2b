/*
 * Presenter operations for setting up a league: updating an existing league by its id, creating a
 * league from a request, and loading budgets for a given number of teams.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_leagues;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.requests.LeagueRequest;

public interface ISetUpLeaguePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void updateLeague(int leagueId, LeagueRequest request);

    void createLeague(LeagueRequest request);

    void getBudgets(int numberTeam);
}
