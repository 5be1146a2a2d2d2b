/*
 * Presenter contract for trade review, adding nothing beyond the base data presenter.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITradeReviewPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
}
