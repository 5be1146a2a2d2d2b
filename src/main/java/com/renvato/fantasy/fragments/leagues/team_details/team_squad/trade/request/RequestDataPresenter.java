/*
 * Loads one page of trade requests for a league and team and delivers them to the attached view.
 * getTradeRequests builds the query from its arguments, subscribes through RxUtilities.async, and
 * keeps the subscription in the shared composite disposable. Each callback drives the paging
 * spinner, the request counters and the list on the view instance captured when the call was made.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.request;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TradeResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class RequestDataPresenter extends BaseDataPresenter<IRequestView> implements IRequestPresenter<IRequestView> {

    protected RequestDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTradeRequests(int selected, int leagueId, int teamId, int page) {
        getOptView().doIfPresent(view -> {
            Map<String, String> map = new HashMap<>();
            // Page size is fixed at 10 items, so the caller advances page to reach further
            // results.
            map.put("per_page", "10");
            map.put("page", String.valueOf(page));
            map.put("league_id", String.valueOf(leagueId));
            map.put("team_id", String.valueOf(teamId));
            // Tab index 0 selects outgoing requests; any other value, such as 1 or -1, selects
            // incoming ones.
            map.put("type", selected == 0 ? "out" : "in");
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTradeRequests(map), new ApiCallback<PagingResponse<TradeResponse>>() {
                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                    view.stopLoading();
                }

                @Override
                public void onSuccess(PagingResponse<TradeResponse> response) {
                    // The counters are shown before the list so both come from the same response.
                    view.displayTradeRequestLeftDisplay(response.getTradeRequestLeftDisplay(), response.getPendingTradeRequest(), response.getCurrentTradeRequest(), response.getMaxTradeRequest());
                    view.displayTrades(response.getData());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            }));
        });
    }
}
