/*
 * Declares the calls a presenter must support: fetching one trade by league and trade id,
 * submitting an integer decision, or cancelling.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IProposalReviewPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTradeRequestsToYou(int leagueId, int tradeId);

    void submitDecision(int decision, int leagueId, int tradeId);

    void cancelDecision(int tradeId);
}
