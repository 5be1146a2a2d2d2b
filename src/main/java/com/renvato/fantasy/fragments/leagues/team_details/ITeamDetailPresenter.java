/*
 * Presenter contract for the team detail screen, adding a request to load one team by its id.
 */
package com.renvato.fantasy.fragments.leagues.team_details;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITeamDetailPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getTeam(int teamId);
}
