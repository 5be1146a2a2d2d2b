/*
 * Searches open leagues page by page and lets the user join one. getOpenLeagues sends only the
 * filters that carry a value, takes the page size from the paging list's constant, and passes the
 * results to the view. join sends the league id and, on success, asks the view to refresh that
 * league before reporting the joined league. Both requests go through RxUtilities.async and are
 * tracked in the base presenter's composite disposable.
 */
package com.renvato.fantasy.fragments.leagues.open_leagues;

import android.text.TextUtils;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

public class OpenLeagueDataPresenter extends BaseDataPresenter<IOpenLeagueView> implements IOpenLeaguePresenter<IOpenLeagueView> {

    public OpenLeagueDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getOpenLeagues(String sort, int page, String keyword, String numberOfUser) {
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            // Empty or null sort, keyword and member-count filters are left out of the query
            // rather than sent blank. For example, sort null, keyword "ab" and numberOfUser "0"
            // give only page, per_page and keyword.
            if (!TextUtils.isEmpty(sort)) {
                params.put("sort", sort);
            }
            params.put("page", String.valueOf(page));
            // The per-page count is taken from ExtPagingListView.NUMBER_PER_PAGE rather than
            // passed in by the caller.
            params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            if (!TextUtils.isEmpty(keyword))
                params.put("keyword", keyword);
            // A member count of "0" is treated as no filter, the same as an empty one.
            if (!TextUtils.isEmpty(numberOfUser) && !numberOfUser.equals("0")) {
                params.put("number_of_user", numberOfUser);
            }

            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getOpenLeagues(params), new ApiCallback<PagingResponse<LeagueResponse>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {
                    // Loading ends only in onComplete; onStart leaves the view unchanged.
                    view.stopLoading();
                }

                @Override
                public void onSuccess(PagingResponse<LeagueResponse> response) {
                    view.displayLeagues(response.getData());
                }

                @Override
                public void onError(String e) {
                    view.showMessage(e);
                }
            }));
        });
    }

    @Override
    public void join(Integer leagueId) {
        getOptView().doIfPresent(view -> {
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().join(leagueId), new ApiCallback<LeagueResponse>() {
                @Override
                public void onStart() {
                    // Joining uses the general loading indicator, not the list's, and clears it in
                    // onComplete.
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(LeagueResponse response) {
                    // refreshData gets the id from the response rather than the leagueId argument,
                    // and it runs before onJoinSuccessful.
                    view.refreshData(response.getId());
                    view.onJoinSuccessful(response);
                }

                @Override
                public void onError(String e) {
                    view.showMessage(e);
                }
            }));
        });
    }

}
