/*
 * Fetches the first page of trade requests for a league and team and forwards one of them to the
 * view when it belongs to the caller's team. getTradeRequestsToYou asks for up to ten requests of
 * type "out" and filters them to those whose team id equals myTeamId. Only the first match goes to
 * goProposalReview. Errors go to showMessage. Nothing is requested when no view is attached.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TradeResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class TradeRequestPresenter extends BaseDataPresenter<ITradeRequestView> implements ITradeRequestPresenter<ITradeRequestView> {
    /**
     * The constructor is protected, so only code in this package or a subclass can create the
     * presenter.
     */
    protected TradeRequestPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getTradeRequestsToYou(int leagueId, int myTeamId) {
        getOptView().doIfPresent(view -> {
            Map<String, String> options = new HashMap<>();
            // Only page 1 with at most 10 items is fetched, and the filter below sees only those
            // items.
            options.put("per_page", "10");
            options.put("page", String.valueOf(1));
            options.put("league_id", String.valueOf(leagueId));
            options.put("team_id", String.valueOf(myTeamId));
            options.put("type", "out");
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().getTradeRequests(options), new ApiCallback<PagingResponse<TradeResponse>>() {
                        @Override
                        public void onSuccess(PagingResponse<TradeResponse> rp) {
                            // equals is called on the trade's team id with myTeamId boxed, so a
                            // null team id in the data would throw here.
                            List<TradeResponse> cunReviews = StreamSupport.stream(rp.getData()).filter(trade -> {
                                return trade.getTeamId().equals(myTeamId);
                            }).collect(Collectors.toList());
                            // Example: if the page holds three trades and the second and third
                            // match, only the second is sent; with no match the view is not
                            // called.
                            if (cunReviews.size() > 0){
                                view.goProposalReview(cunReviews.get(0));
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // The error text from the callback is shown as is; nothing else is
                            // reset or retried.
                            view.showMessage(msg);
                        }

                        // Deliberately does nothing on completion.
                        @Override
                        public void onComplete() {
                        }

                        // Deliberately does nothing on start.
                        @Override
                        public void onStart() {
                        }
                    }));
        });
    }
}
