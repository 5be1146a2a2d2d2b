/*
 * View contract that is told of a submitted proposal through the returned TradeResponse.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TradeResponse;

public interface ITradeProposalView extends IBaseMvpView {

    void submitSuccess(TradeResponse tradeResponse) ;
}
