/*
 * Fetches one page of a playday's global ranking and feeds it to the attached view. The request
 * only runs when a view is present. Team, page and page size go into a query map, while league and
 * round are passed as separate arguments to the API call. The subscription is added to the shared
 * composite disposable. Start and complete toggle the list's loading indicator; success passes on
 * the highlight team and the rows, and errors are shown as a message.
 */
package com.renvato.fantasy.global.globalRanking.perPlaydayTab;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.interfaces.Optional;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.global.globalRanking.GlobalRankingPresenter;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Global Ranking Presenter
 */

public class PlaydayTabPresenter extends GlobalRankingPresenter<IPlaydayTabView>
        implements IPlaydayTabPresenter<IPlaydayTabView> {
    public PlaydayTabPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getRankingPerPlayDay(Integer teamId, Integer leagueId, Integer roundId, Integer page) {

        // With no view attached, nothing is requested and no callback fires.
        getOptView().doIfPresent(ranking -> {
            Map<String, String> queries = new HashMap<>();
            queries.put("team_id", String.valueOf(teamId));
            queries.put("page", String.valueOf(page));
            // The page size comes from ExtPagingListView.NUMBER_PER_PAGE, so each page holds that
            // many rows.
            queries.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));

            mCompositeDisposable.add(RxUtilities.async(ranking,
                    dataModule.getApiService().getGlobalRankingPerPlayDay(leagueId, roundId, queries),
                    new ApiCallback<PagingResponse<TeamResponse>>() {
                        @Override
                        public void onStart() {
                            ranking.showLoadingPagingListView(true);
                        }

                        @Override
                        public void onComplete() {
                            ranking.showLoadingPagingListView(false);
                        }

                        @Override
                        public void onSuccess(PagingResponse<TeamResponse> teamResponse) {
                            // The highlight is only pushed when the response carries a team, so
                            // the view's previous highlight stays otherwise.
                            Optional.from(teamResponse.getTeam()).doIfPresent(ranking::displayHighlight);
                            // A null or empty data list becomes an empty list, so the view never
                            // receives null.
                            ranking.displayRanking(CollectionUtils.isNullOrEmpty(teamResponse.getData())
                                    ? new ArrayList<>() : teamResponse.getData());
                        }

                        @Override
                        public void onError(String message) {
                            // On failure no rows are added; the list keeps what it had and shows
                            // the message.
                            ranking.showMessage(message);
                        }
                    }));
        });
    }
}
