/*
 * Declares the line-up presenter operations, which load a team's line-up and complete a team's
 * line-up.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ILineUpPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getLineup(int idTeam);
    void completeLineup(int teamId);
}
