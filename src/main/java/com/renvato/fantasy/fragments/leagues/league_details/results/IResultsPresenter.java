/*
 * Presenter contract for loading a league's match results, optionally narrowed to a single round
 * string.
 */
package com.renvato.fantasy.fragments.leagues.league_details.results;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IResultsPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getMatchResults(Integer leagueId, String round);
}
