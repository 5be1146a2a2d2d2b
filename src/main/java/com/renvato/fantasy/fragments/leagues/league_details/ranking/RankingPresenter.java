/*
 * Loads a league's ranking from the API and drives the ranking view through the request.
 * getRanking builds the team-results call and hands it to RxUtilities.async with a callback. It
 * adds the returned disposable to mCompositeDisposable. The callback turns the paging loader on
 * and off, passes the rows to displayRanking, or shows the error message with an OK button.
 */
package com.renvato.fantasy.fragments.leagues.league_details.ranking;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.fantasy.R;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.RankingResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;

public class RankingPresenter extends BaseDataPresenter<IRankingView> implements IRankingPresenter<IRankingView> {
    public RankingPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getRanking(Integer leagueId) {
        getOptView().doIfPresent(view -> {
            // The map stays empty, so this method adds no query values to getTeamResults.
            HashMap<String, String> map = new HashMap<>();
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTeamResults(leagueId, map), new ApiCallback<PagingResponse<RankingResponse>>() {
                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<RankingResponse> data) {
                    view.displayRanking(data.getData());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message, R.string.ok, null);
                }
            }));
        });
    }
}
