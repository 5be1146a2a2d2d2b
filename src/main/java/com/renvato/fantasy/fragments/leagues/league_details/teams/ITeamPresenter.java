/*
 * Declares the presenter contract for a league's team list: loading all its teams and removing one
 * team by id.
 */
package com.renvato.fantasy.fragments.leagues.league_details.teams;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITeamPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeams(int leagueId);

    void removeTeam(int leagueId, Integer teamId);
}
