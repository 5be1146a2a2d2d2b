/*
 * Declares the successor screen's presenter calls: load the league's teams minus the leaving one,
 * leave the league, or stop it.
 */
package com.renvato.fantasy.fragments.leagues.league_details.successor;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ISuccessorPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeams(int leaguePk, int leavePk);

    void leaveLeague(int leaguePk, int leavePk);

    void stopLeague(int leaguePk);
}
