/*
 * Declares the presenter contract for the draft teams screen, which loads the teams of one league.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_teams;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IDraftTeamsPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeams(int leagueId);
}
