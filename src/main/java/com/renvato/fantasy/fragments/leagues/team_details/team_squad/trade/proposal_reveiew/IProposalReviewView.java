/*
 * Callbacks a presenter uses to report back: ending the loading state, delivering a fetched trade,
 * and confirming a submitted one.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TradeResponse;

public interface IProposalReviewView extends IBaseMvpView {
    void stopLoading();
    void getTrade(TradeResponse tradeResponse);
    void submitSuccess(TradeResponse tradeResponse);
}
