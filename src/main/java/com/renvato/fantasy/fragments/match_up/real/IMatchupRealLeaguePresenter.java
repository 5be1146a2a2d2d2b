/*
 * Presenter contract: fetch the highest round, and fetch one page of real matches for a given
 * round.
 */
package com.renvato.fantasy.fragments.match_up.real;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IMatchupRealLeaguePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getMaxRound();
    void getRealMatches(String round, int page);
}
