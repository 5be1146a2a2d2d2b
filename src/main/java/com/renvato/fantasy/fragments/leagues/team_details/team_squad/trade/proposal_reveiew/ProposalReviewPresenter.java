/*
 * Serves ProposalReviewFragment with three calls: a lookup of one trade among the league's
 * requests, a decision on that trade and its cancelling. The lookup reads one page of the league's
 * trade requests and passes each trade with the wanted id to the view. Decision and cancel share
 * submitCallback, so both end in the view's submitSuccess on success or in a message on error.
 * Each request's subscription is added to mCompositeDisposable.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TradeResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Loads one trade request of a league and sends the decision on it (accept or reject by the team
 * asked) or its cancelling (by the team that made it).
 */
public class ProposalReviewPresenter extends BaseDataPresenter<IProposalReviewView> implements IProposalReviewPresenter<IProposalReviewView> {
    /**
     * Page size for the lookup, as a string because query values are strings. Only page 1 is read,
     * so a trade beyond the first 100 results is never found.
     */
    private static final String PAGE_SIZE = "100";

    protected ProposalReviewPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    /**
     * The trade with tradeId among the league's requests reaches the view's getTrade.
     */
    @Override
    public void getTradeRequestsToYou(int leagueId, int tradeId) {
        // The query asks for page 1 of the league's requests, 100 per page; the trade itself is
        // not requested by its id.
        getOptView().doIfPresent(view -> {
            Map<String, String> query = new HashMap<>();
            query.put("per_page", PAGE_SIZE);
            query.put("page", "1");
            query.put("league_id", String.valueOf(leagueId));
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTradeRequests(query),
                    new ApiCallback<PagingResponse<TradeResponse>>() {
                        @Override
                        public void onStart() {
                            view.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            // Both calls end the loading state on the fragment, whose stopLoading
                            // calls showLoading(false) again.
                            view.showLoading(false);
                            view.stopLoading();
                        }

                        @Override
                        public void onSuccess(PagingResponse<TradeResponse> response) {
                            // If no trade matches, getTrade is not called and the screen keeps the
                            // trade it drew from its arguments.
                            for (TradeResponse trade : response.getData()) {
                                if (trade.getId() == tradeId) {
                                    view.getTrade(trade);
                                }
                            }
                        }

                        @Override
                        public void onError(String message) {
                            view.showLoading(false);
                            view.showMessage(message);
                        }
                    }));
        });
    }

    @Override
    public void submitDecision(int decision, int leagueId, int tradeId) {
        getOptView().doIfPresent(view -> {
            // The form carries the decision code (1 or 2 from ProposalReviewFragment) and the
            // league; the trade id is passed to submitDecision apart from the body.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("decision", String.valueOf(decision))
                    .addFormDataPart("league_id", String.valueOf(leagueId))
                    .build();
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().submitDecision(tradeId, body), submitCallback(view)));
        });
    }

    @Override
    public void cancelDecision(int tradeId) {
        // Cancelling sends only the trade id, with no form body.
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().cancelTrade(tradeId), submitCallback(view))));
    }

    /**
     * Shared by decision and cancel: all callbacks report to the view passed in, and errors hide
     * the loading state themselves.
     */
    private ApiCallback<TradeResponse> submitCallback(IProposalReviewView view) {
        return new ApiCallback<TradeResponse>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }

            @Override
            public void onSuccess(TradeResponse response) {
                view.submitSuccess(response);
            }

            @Override
            public void onError(String message) {
                view.showLoading(false);
                view.showMessage(message);
            }
        };
    }
}
