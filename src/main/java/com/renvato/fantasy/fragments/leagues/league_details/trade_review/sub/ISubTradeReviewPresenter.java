/*
 * Declares the presenter contract for a paged trade-review list, with one request keyed by league
 * id, page number and type string.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review.sub;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ISubTradeReviewPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getReviews(int leagueId, int page, String type);
}
