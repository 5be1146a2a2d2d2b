/*
 * Presenter contract for the choose-a-team screen: loading the teams for a given id.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.choose_a_team;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IChooseATeamPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V>{

    void getTeams(int id);
}
