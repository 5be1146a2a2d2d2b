/*
 * Declares the contract for loading one page of a team's trade requests, filtered by a tab index.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.request;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IRequestPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTradeRequests(int selected, int leagueId, int teamId, int page);
}
