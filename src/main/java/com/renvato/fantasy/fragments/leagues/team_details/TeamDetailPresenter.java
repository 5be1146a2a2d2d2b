/*
 * Loads one team's details from the API for the team detail view. The request's callbacks drive
 * the view's loading indicator, the team display and the error message. getTeam acts only when a
 * view is attached, and its subscription is added to the composite disposable inherited from the
 * base presenter.
 */
package com.renvato.fantasy.fragments.leagues.team_details;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

public class TeamDetailPresenter extends BaseDataPresenter<ITeamDetailView> implements ITeamDetailPresenter<ITeamDetailView> {

    public TeamDetailPresenter(AppComponent dataModule) {
        super(dataModule);
    }

    @Override
    public void getTeam(int teamId) {
        // With no view attached the call does nothing, and no request is made.
        getOptView().doIfPresent(view -> {
            // The callbacks use the view captured here, even if a different view attaches while
            // the request is running.
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().getTeamDetails(teamId),
                    new ApiCallback<TeamResponse>() {
                        @Override
                        public void onStart() {
                            // The loader is shown when the request starts and hidden in
                            // onComplete.
                            view.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            view.showLoading(false);
                        }

                        @Override
                        public void onSuccess(TeamResponse response) {
                            // A successful response goes to the view as it is, with no checks or
                            // changes in the presenter.
                            view.displayTeam(response);
                        }

                        @Override
                        public void onError(String message) {
                            // onError hides the loader itself, so clearing it on failure does not
                            // depend on onComplete.
                            view.showLoading(false);
                            view.showMessage(message);
                        }
                    }));
        });
    }

}
