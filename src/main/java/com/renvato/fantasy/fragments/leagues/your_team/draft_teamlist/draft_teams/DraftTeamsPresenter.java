/*
 * Loads all teams of a league in one API call, with no page parameter, and passes the list to the
 * attached view while switching its paging loader on and off around the request. Each call
 * disposes the previous subscription first, so a repeated call cuts off the older one.
 * Subscriptions are also tracked in the base presenter's composite disposable.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_teams;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

public class DraftTeamsPresenter extends BaseDataPresenter<IDraftTeamsView> implements IDraftTeamsPresenter<IDraftTeamsView> {

    private Disposable getTeam;

    public DraftTeamsPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getTeams(int leagueId) {
        if (getTeam != null)
            getTeam.dispose();

        // With no view attached nothing is requested, and the field keeps the already disposed
        // handle.
        getOptView().doIfPresent(view -> {
            getTeam = RxUtilities.async(view, dataModule.getApiService().getTeams(leagueId), new ApiCallback<PagingResponse<TeamResponse>>() {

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
                    // Only the list inside the paging wrapper is passed on to the view.
                    view.displayTeams(data.getData());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            });
            mCompositeDisposable.add(getTeam);
        });

    }
}
