/*
 * Loads one page of a league's ranking for a given ranking type and hands the result to the
 * attached view. getRanking builds the query map, runs the API call through RxUtilities.async and
 * tracks it in mCompositeDisposable. The callback toggles the paging loader around the request,
 * then pushes the highlighted team before the ranking list. Subclasses pick the view type V and
 * can add their own request variants.
 */
package com.renvato.fantasy.global.globalRanking;

import androidx.annotation.Nullable;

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
import java.util.List;
import java.util.Map;

public abstract class GlobalRankingPresenter<V extends IGlobalRankingView> extends BaseDataPresenter<V>
        implements IGlobalRankingPresenter<V> {
    protected GlobalRankingPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getRanking(Integer leagueId,
                                  @RankingType String type,
                                  Integer page) {
        // Runs only while a view is attached; with no view the request is never made.
        getOptView().doIfPresent(v -> {
            Map<String, String> query = new HashMap<>();
            query.put("type", type);
            query.put("page", String.valueOf(page));
            // Page size comes from the shared paging list constant, so the server's pages line up
            // with how the list view pages.
            query.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));

            mCompositeDisposable.add(RxUtilities.async(v, dataModule.getApiService().getGlobalRanking(leagueId, query),
                    new ApiCallback<PagingResponse<TeamResponse>>() {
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
                            // The highlight is pushed before the list, so the view already has it
                            // when the rows arrive.
                            v.displayHighlight(data.getTeam());
                            // A null or empty page becomes a fresh empty list, so displayRanking
                            // never receives null.
                            List<TeamResponse> ranking = CollectionUtils.isNullOrEmpty(data.getData()) ? new ArrayList<>() : data.getData();
                            v.displayRanking(ranking);
                        }

                        @Override
                        public void onError(@Nullable String message) {
                            v.showMessage(message);
                        }
                    }));
        });
    }
}
