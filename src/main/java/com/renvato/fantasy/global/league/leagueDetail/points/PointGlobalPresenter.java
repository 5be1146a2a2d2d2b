/*
 * Fetches one page of a league's global ranking and passes it to the view. The request runs only
 * while a view is attached, builds its query from the page number, a fixed page size and at most
 * one filter parameter, and ties the paging loading indicator to the call's start and completion.
 * Its subscription is added to mCompositeDisposable.
 */
package com.renvato.fantasy.global.league.leagueDetail.points;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.events.PointFilterEvent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class PointGlobalPresenter extends BaseDataPresenter<IPointGlobalView> implements IPointGlobalPresenter<IPointGlobalView> {

    PointGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getListPoint(Integer leagueId, Integer page, PointFilterEvent pointFilterEvent) {
        getOptView().doIfPresent((view) -> {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            // The filter type picks the query key that carries the option's key: 0 by_month, 1
            // by_gameweek, 2 from_gameweek; any other type, or no event, sends only paging. E.g.
            // page 2 with type 1 and key "5" gives page=2, per_page, by_gameweek=5.
            if (pointFilterEvent != null) {
                switch (pointFilterEvent.getType()) {
                    case 0:
                        map.put("by_month", pointFilterEvent.getOptions().getKey());
                        break;
                    case 1:
                        map.put("by_gameweek", pointFilterEvent.getOptions().getKey());
                        break;
                    case 2:
                        map.put("from_gameweek", pointFilterEvent.getOptions().getKey());
                        break;
                }
            }
            mCompositeDisposable.add(
                    RxUtilities.async(view, dataModule.getApiService().getGlobalRanking(leagueId, map), new ApiCallback<PagingResponse<TeamResponse>>() {
                        @Override
                        public void onStart() {
                            view.showLoadingPagingListView(true);
                        }

                        @Override
                        public void onComplete() {
                            view.showLoadingPagingListView(false);
                        }

                        @Override
                        public void onSuccess(PagingResponse<TeamResponse> data) {
                            // A null or empty data list is replaced with an empty list, so
                            // displayRanking receives a non-null list here.
                            view.displayRanking(CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData());
                        }

                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                        }
                    })
            );
        });
    }
}
