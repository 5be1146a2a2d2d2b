/*
 * Loads one league's teams through the API service and pushes them to the view. The request runs
 * through RxUtilities.async with the view and a callback. Its disposable joins the shared
 * composite, so it can be disposed together with the presenter's other work.
 */
package com.renvato.fantasy.fragments.leagues.your_team.team_list;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

public class TeamListPresenter extends BaseDataPresenter<ITeamListView> implements ITeamListPresenter<ITeamListView> {

    public TeamListPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTeams(int leagueId) {
        // Nothing is requested when no view is attached; each callback uses the view captured at
        // call time.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getTeams(leagueId)
                , new ApiCallback<PagingResponse<TeamResponse>>() {
                    @Override
                    public void onStart() {
                        // The paging list spinner is shown on start and hidden again in
                        // onComplete.
                        view.showLoadingPagingListView(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoadingPagingListView(false);
                    }

                    @Override
                    public void onSuccess(PagingResponse<TeamResponse> response) {
                        // Only the data list of the paging response reaches the view; the other
                        // paging fields are dropped.
                        view.displayTeams(response.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        // API errors reach the user as the message text supplied by the callback.
                        view.showMessage(msg);
                    }
                })));
    }
}
