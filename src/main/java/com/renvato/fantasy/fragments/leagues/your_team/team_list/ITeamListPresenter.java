/*
 * Contract for a presenter that loads the teams of one league, identified by id, for a list view.
 */
package com.renvato.fantasy.fragments.leagues.your_team.team_list;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITeamListPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeams(int leagueId);
}
