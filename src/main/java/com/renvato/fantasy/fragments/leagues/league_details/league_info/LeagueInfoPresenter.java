/*
 * Sends three league actions to the API service and reports each result back through the attached
 * view. Each method does nothing when no view is present; otherwise it wraps its request with
 * RxUtilities.async and an ApiCallback. In that callback, onStart and onComplete toggle the
 * loading indicator, onError shows the message, and onSuccess calls the view method that matches
 * the action. The resulting subscriptions are collected in the inherited mCompositeDisposable
 * together with the presenter's other subscriptions.
 */
package com.renvato.fantasy.fragments.leagues.league_details.league_info;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.RxUtilities;

/**
 * Starts a league (owner), joins it, or accepts an invitation to it.
 */
class LeagueInfoPresenter extends BaseDataPresenter<ILeagueInfoView> implements ILeagueInfoPresenter<ILeagueInfoView> {

    LeagueInfoPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void startLeague(Integer leagueId) {
        // The view is captured once by doIfPresent, so the callbacks below use that instance
        // directly rather than looking the view up again.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().startLeague(leagueId), new ApiCallback<LeagueResponse>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }

            @Override
            public void onSuccess(LeagueResponse response) {
                // The returned league goes to the view, so the screen can update from the server's
                // state rather than guess it.
                view.onStartSuccess(response);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    @Override
    public void joinLeague(Integer leagueId) {
        // Same flow as startLeague; only the endpoint and the success method differ.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().join(leagueId), new ApiCallback<LeagueResponse>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }

            @Override
            public void onSuccess(LeagueResponse response) {
                view.joinSuccess(response);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    @Override
    public void acceptInvite(Integer leagueId) {
        // The accept endpoint's body is typed Object and ignored: success tells the view only that
        // the invite was accepted, with no league to pass on.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().acceptInvite(leagueId), new ApiCallback<Object>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }

            @Override
            public void onSuccess(Object response) {
                view.onAcceptSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }
}
