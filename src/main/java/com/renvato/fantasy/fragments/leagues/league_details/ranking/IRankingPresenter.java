/*
 * Presenter contract for loading a league's ranking into a view of the bound view type.
 */
package com.renvato.fantasy.fragments.leagues.league_details.ranking;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IRankingPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getRanking(Integer leagueId);
}
