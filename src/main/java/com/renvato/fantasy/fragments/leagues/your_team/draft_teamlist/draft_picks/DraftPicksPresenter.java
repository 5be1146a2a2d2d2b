/*
 * Fetches one page of a league's draft pick history from the API service and hands the list to the
 * attached view, switching the view's paging loader on at start and off at completion. Each call
 * first disposes the previous request's subscription, so a newer page request cuts off an older
 * one's callbacks. Every subscription is also added to the base presenter's shared composite
 * disposable.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_picks;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.PickHistoryResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DraftPicksPresenter extends BaseDataPresenter<IDraftPicksView> implements IDraftPicksPresenter<IDraftPicksView> {

    private Disposable getPickHistories;

    public DraftPicksPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getPickHistories(int leagueId, int page) {
        if (getPickHistories != null)
            getPickHistories.dispose();

        // With no view attached nothing is requested, and the field keeps the handle that was just
        // disposed.
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            // The page number travels as a string query parameter; for example, page 2 is sent as
            // "page" mapped to "2".
            params.put("page", String.valueOf(page));
            getPickHistories = RxUtilities.async(view, dataModule.getApiService().getPickHistories(leagueId, params), new ApiCallback<PagingResponse<PickHistoryResponse>>() {

                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<PickHistoryResponse> data) {
                    // Only the list inside the paging wrapper reaches the view, and the other
                    // fields of the wrapper are dropped here.
                    view.displayPickHistories(data.getData());
                }

                @Override
                public void onError(String message) {
                    // Failures reach the view only as a message string, and the loader is switched
                    // off only through onComplete.
                    view.showMessage(message);
                }
            });
            mCompositeDisposable.add(getPickHistories);
        });

    }
}
