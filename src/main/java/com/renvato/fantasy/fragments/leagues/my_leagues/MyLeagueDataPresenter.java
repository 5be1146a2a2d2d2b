/*
 * Requests one page of the user's leagues and feeds it to the attached view. The only query
 * parameter is the page number. The call runs through RxUtilities.async, and its disposable joins
 * the base presenter's composite. The callback brackets the request with the view's paging-list
 * loading indicator.
 */
package com.renvato.fantasy.fragments.leagues.my_leagues;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class MyLeagueDataPresenter extends BaseDataPresenter<IMyLeagueView> implements IMyLeaguePresenter<IMyLeagueView> {

    public MyLeagueDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getMyLeagues(int page) {
        // The request is skipped entirely if no view is attached.
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getMyLeagues(params), new ApiCallback<PagingResponse<LeagueResponse>>() {
                @Override
                public void onStart() {
                    // Unlike the trade-review and open-league presenters, this one turns the
                    // paging indicator on in onStart and off in onComplete.
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<LeagueResponse> response) {
                    view.displayLeagues(response.getData());
                }

                @Override
                public void onError(String e) {
                    // Errors arrive as a message string and are shown unchanged.
                    view.showMessage(e);
                }
            }));
        });
    }

}
