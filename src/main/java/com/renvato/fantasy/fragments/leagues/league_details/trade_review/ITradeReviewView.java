/*
 * View contract for trade review; it adds no methods.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review;

import com.renvato.common.views.IBaseMvpView;

public interface ITradeReviewView extends IBaseMvpView {
}
