/*
 * Presenter contract whose one call loads a team's trade requests in a league for its view.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITradeRequestPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTradeRequestsToYou(int leagueId, int teamId);
}
