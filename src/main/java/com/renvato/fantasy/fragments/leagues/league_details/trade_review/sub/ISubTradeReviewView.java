/*
 * These are the callbacks a trade-review presenter drives: it hands over each fetched page of
 * trades, then signals that loading has ended.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review.sub;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TradeResponse;

import java.util.List;

public interface ISubTradeReviewView extends IBaseMvpView {

    void displayReviews(List<TradeResponse> tradeResponseList);

    void stopLoading();

}
