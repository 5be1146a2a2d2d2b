/*
 * Runs the three league API calls for the manager screen and reports their results to the view.
 * Each call starts only when a view is attached and adds its subscription to mCompositeDisposable.
 * Every call shows loading on start, hides it on complete and shows the error message on failure.
 * Success goes to a view callback chosen per call.
 */
package com.renvato.fantasy.global.league.leagueDetail.manager;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.RxUtilities;

class LeagueInfoManagerGlobalPresenter extends BaseDataPresenter<ILeagueInfoManagerGlobalView> implements ILeagueInfoManagerGlobalPresenter<ILeagueInfoManagerGlobalView> {

    LeagueInfoManagerGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getLeagueAndTeamDetail(int leagueId, int teamId) {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().globalLeagueDetail(leagueId),
                new ApiCallback<LeagueResponse>() {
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
                        // A league without a team makes the view close, and initView still
                        // receives the response right after.
                        if (response.getTeam() == null) {
                            view.notifyLeagueCancelled();
                        }
                        view.initView(response);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }

    @Override
    public void leaveLeague(LeagueResponse leagueResponse) {
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().globalLeaveLeague(leagueResponse.getId()),
                new ApiCallback<LeagueResponse>() {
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
                        view.onLeaveLeagueSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }

    @Override
    public void stopLeague(LeagueResponse leagueResponse, Boolean isStopLeague) {
        // Leaving as a sole owner and stopping both delete the league; the fragment passes false
        // for the first and true for the second, and the flag only picks which success callback
        // runs.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view,
                dataModule.getApiService().globalDeleteLeague(leagueResponse.getId()),
                new ApiCallback<LeagueResponse>() {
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
                        if (isStopLeague) {
                            view.onStopLeagueSuccess(response);
                        } else {
                            view.onLeaveLeagueSuccess(response);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })));
    }
}
