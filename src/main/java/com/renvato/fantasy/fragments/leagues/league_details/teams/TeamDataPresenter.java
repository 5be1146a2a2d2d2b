/*
 * Loads and removes a league's teams through the API service, running each request with
 * RxUtilities.async and reporting the result to the attached view. Every subscription is added to
 * the shared composite disposable, and getTeams also keeps its latest one in a field so that a
 * repeated call cancels the previous load first. Both methods do nothing when no view is attached.
 */
package com.renvato.fantasy.fragments.leagues.league_details.teams;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

public class TeamDataPresenter extends BaseDataPresenter<ITeamView> implements ITeamPresenter<ITeamView> {
    /**
     * Holds only the most recent team-list request, so it can be cancelled before a new one
     * starts.
     */
    private Disposable getTeam;

    public TeamDataPresenter(AppComponent component) {
        super(component);
    }

    @Override
    public void getTeams(int leagueId) {
        // Disposing the older load stops its late response from calling displayTeams over the
        // results of this newer request.
        if (getTeam != null) getTeam.dispose();

        getOptView().doIfPresent(view -> {
            getTeam = RxUtilities.async(view, dataModule.getApiService().getTeams(leagueId), new ApiCallback<PagingResponse<TeamResponse>>() {
                @Override
                public void onComplete() {
                    // Runs after a successful load, so the view's loading indicator is hidden once
                    // the list has been shown.
                    view.hideLoading();
                }

                @Override
                public void onSuccess(PagingResponse<TeamResponse> response) {
                    view.displayTeams(response.getData());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            });

            mCompositeDisposable.add(getTeam);
        });
    }

    @Override
    public void removeTeam(int leagueId, Integer teamId) {
        // Unlike getTeams, removal requests are not tracked one by one, so overlapping removals
        // are not cancelled by each other.
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().removeTeam(leagueId, teamId), new ApiCallback<Object>() {
                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Reports the teamId that was passed in rather than anything read from the
                        // response, so the view knows which team to drop.
                        view.removeSuccess(teamId);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }
}
