/*
 * Declares the presenter contract for loading a team's lineup by integer team id.
 */
package com.renvato.fantasy.fragments.leagues.team_preview;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITeamPreviewPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
  void getLineup(int teamId);
}
