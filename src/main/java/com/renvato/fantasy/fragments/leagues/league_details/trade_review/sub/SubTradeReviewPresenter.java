/*
 * Fetches one page of trade reviews for a league and routes the result back to the attached view.
 * getReviews builds the query map and hands the API call and a callback to RxUtilities.async. The
 * returned disposable goes into the base presenter's shared composite, so it can be cleared along
 * with the presenter's other subscriptions.
 */
package com.renvato.fantasy.fragments.leagues.league_details.trade_review.sub;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TradeResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class SubTradeReviewPresenter extends BaseDataPresenter<ISubTradeReviewView> implements ISubTradeReviewPresenter<ISubTradeReviewView> {

    protected SubTradeReviewPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getReviews(int leagueId, int page, String type) {
        // Nothing is requested when no view is attached, because every callback below writes to
        // that view.
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            // Page, league id and type are all sent every time, with no empty-value filtering; a
            // null type is put into the map as is.
            params.put("page", String.valueOf(page));
            params.put("league_id", String.valueOf(leagueId));
            params.put("type", type);
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTradeReviews(params), new ApiCallback<PagingResponse<TradeResponse>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {
                    // The loading state is ended only here; onStart leaves the view unchanged.
                    view.stopLoading();
                }

                @Override
                public void onSuccess(PagingResponse<TradeResponse> response) {
                    // Only the page's data list is passed on, and any other paging fields of the
                    // response are not used.
                    view.displayReviews(response.getData());
                }

                @Override
                public void onError(String e) {
                    view.showMessage(e);

                }
            }));
        });
    }

}
