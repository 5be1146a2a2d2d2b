/*
 * Fetches one page of most valuable teams from global/statistics/most-values and reports it to the
 * attached view. The spinner goes on at start, then the view gets either the teams or an error
 * message, and the spinner goes off at completion. The subscription is kept in
 * mCompositeDisposable.
 */
package com.renvato.fantasy.global.statistics.mostValuable;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MostValuableTeamsPresenter extends BaseDataPresenter<IMostValuableTeamsView> implements IMostValuableTeamsPresenter<IMostValuableTeamsView> {

    MostValuableTeamsPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getMostValuableTeams(int page) {
        // With no view attached, nothing is requested.
        getOptView().doIfPresent(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            // The page size comes from ExtPagingListView, not from the fragment.
            map.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalStatisticsMostValues(map), new ApiCallback<PagingResponse<TeamResponse>>() {
                @Override
                public void onStart() {
                    v.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    v.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<TeamResponse> data) {
                    // A null or empty page becomes an empty list, so displayTeams never receives
                    // null.
                    v.displayTeams(CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData());
                }

                @Override
                public void onError(String message) {
                    v.showMessage(message);
                }
            }));
        });
    }
}
