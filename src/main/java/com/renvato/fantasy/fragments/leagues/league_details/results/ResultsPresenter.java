/*
 * Loads a league's match results from the API, optionally for one round, and drives the results
 * view through the request. getMatchResults builds the query map and hands the call to
 * RxUtilities.async with a callback. It adds the returned disposable to mCompositeDisposable. The
 * callback turns the paging loader on and off. On success it pushes the round total, the matches
 * and the current round to the view, in that order; on failure it shows the error text with an OK
 * button.
 */
package com.renvato.fantasy.fragments.leagues.league_details.results;

import android.text.TextUtils;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.MatchResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class ResultsPresenter extends BaseDataPresenter<IResultsView> implements IResultsPresenter<IResultsView> {
    public ResultsPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getMatchResults(Integer leagueId,String round) {
        getOptView().doIfPresent(view -> {
            Map<String, String> map = new HashMap<>();
            // TextUtils.isEmpty is true for both null and "". So a round of "3" gives {round=3},
            // while null or "" leaves the map empty and adds no round entry.
            if (!TextUtils.isEmpty(round))
                map.put("round",round);
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getMatchResults(leagueId, map), new ApiCallback<PagingResponse<MatchResponse>>() {
                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<MatchResponse> data) {
                    view.displayTotalRound(data.getTotalRound());
                    view.displayMatches(data.getData());
                    view.displayRound(data.getRound());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message, R.string.ok, null);
                }
            }));
        });
    }
}
