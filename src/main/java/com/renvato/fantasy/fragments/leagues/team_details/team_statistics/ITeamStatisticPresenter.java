/*
 * Declares the presenter contract for loading one team's statistics, keyed by an integer team id.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_statistics;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITeamStatisticPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
  void getTeamStatistic(int teamId);
}
