/*
 * View contract adding one callback, goProposalReview, which receives the trade the presenter
 * picked.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TradeResponse;

public interface ITradeRequestView extends IBaseMvpView {
    void goProposalReview(TradeResponse tradeResponse);
}
