/*
 * Fetches global league data for a view and pushes the results back to it. Each request method
 * starts only when a view is attached and builds its call from the shared API service. It runs the
 * call through RxUtilities with a callback and adds the subscription to the composite disposable
 * owned by the base presenter. The callbacks turn loading on at start and off at completion, hand
 * a successful result to one view method, and report errors otherwise. Two public team lookups
 * share one private request and differ only in which view method receives the team.
 */
package com.renvato.fantasy.global.global.v1;

import android.app.Dialog;
import android.widget.Toast;

import com.zenvelio.interfaces.Optional;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import java.util.HashMap;
import java.util.Map;

class GlobalLeaguePresenter extends BaseDataPresenter<IGlobalLeagueView> implements IGlobalLeaguePresenter<IGlobalLeagueView> {
    /**
     * Sent as per_page by getMyLeagues, so each page request asks for up to 100 leagues.
     */
    private final static int MAX_LEAGUE = 100;

    GlobalLeaguePresenter(final AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getUserTeamInfo() {
        // With no view attached, nothing is requested and no callback fires.
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(RxUtilities.async(view,
                        dataModule.getApiService().myTeamGlobal(),
                        new ApiCallback<TeamResponse>() {
                            @Override
                            public void onStart() {
                                view.showLoading(true);
                            }

                            @Override
                            public void onComplete() {
                                view.showLoading(false);
                                // This request and getMyTeam also stop the pull-to-refresh spinner
                                // on completion; the other requests leave it as it is.
                                view.showPullToRefresh(false);
                            }

                            @Override
                            public void onSuccess(TeamResponse response) {
                                // Passes false as the swap flag; getTeamDetailById is the path
                                // that forwards a caller-chosen flag.
                                view.onGetUserTeamInfoSuccessful(response, false);
                            }

                            @Override
                            public void onError(String message) {
                                view.showMessage(message);
                            }
                        })));
    }

    @Override
    public void getHighestTeamById(int userTeamId) {
        // True selects showHighestTeamPoint in getTeamById, so the swap flag is unused on this
        // path.
        getTeamById(true, false, userTeamId);
    }

    @Override
    public void getTeamDetailById(int userTeamId, boolean isSwap) {
        getTeamById(false, isSwap, userTeamId);
    }

    @Override
    public void getMyLeagues(int page) {
        getOptView().doIfPresent(v -> {
            Map<String, String> options = new HashMap<>();
            // Query values are strings; page 2 gives {page=2, per_page=100}.
            options.put("page", String.valueOf(page));
            options.put("per_page", String.valueOf(MAX_LEAGUE));
            // asyncDelay takes an extra 1000 argument that async does not; this request and
            // joinToLeague are the ones that use it.
            mCompositeDisposable.add(RxUtilities.asyncDelay(v,
                    dataModule.getApiService().getGlobalMyLeagues(options),
                    new ApiCallback<PagingResponse<LeagueResponse>>() {
                        @Override
                        public void onStart() {
                            v.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            v.showLoading(false);
                        }

                        @Override
                        public void onSuccess(PagingResponse<LeagueResponse> response) {
                            // Only the data list of the paging response reaches the view; the
                            // paging information is not passed on.
                            v.displayLeagues(response.getData());
                        }

                        // Errors here are shown to the user.
                        @Override
                        public void onError(String message) {
                            v.showMessage(message);
                        }
                    }, 1000));
        });
    }

    @Override
    public void getMyTeam() {
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(RxUtilities.async(view,
                        dataModule.getApiService().myTeamsGlobal(),
                        new ApiCallback<PagingResponse<TeamResponse>>() {
                            @Override
                            public void onStart() {
                                view.showLoading(true);
                            }

                            @Override
                            public void onComplete() {
                                view.showLoading(false);
                                view.showPullToRefresh(false);
                            }

                            @Override
                            public void onSuccess(PagingResponse<TeamResponse> response) {
                                // displayMyTeams runs only when a response object is present; the
                                // team list inside it is passed on as it is.
                                Optional.from(response).doIfPresent(response1 ->
                                        view.displayMyTeams(response1.getData()));
                            }

                            @Override
                            public void onError(String message) {
                                view.showMessage(message);
                            }
                        })));
    }

    @Override
    public void joinToLeague(Dialog dialog, String code) {
        getOptView().doIfPresent(v ->
                mCompositeDisposable.add(RxUtilities.asyncDelay(v,
                        dataModule.getApiService().joinGlobalLeague(code),
                        new ApiCallback<LeagueResponse>() {
                            @Override
                            public void onStart() {
                                v.showLoading(true);
                            }

                            @Override
                            public void onComplete() {
                                v.showLoading(false);
                            }

                            @Override
                            public void onSuccess(LeagueResponse response) {
                                // The dialog is dismissed only on success, so after a failed join
                                // it stays open with the entered code.
                                dialog.dismiss();
                                v.doJoinLeagueSuccess(response);
                            }

                            @Override
                            public void onError(String message) {
                                // Errors go to a Toast on the view's activity rather than to
                                // showMessage.
                                Toast.makeText(v.getAppActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                        }, 1000)));
    }

    @Override
    public void getLeagueAndTeamDetail(int leagueId, int teamId, boolean isSwap) {
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(RxUtilities.async(view,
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
                                // The league is fetched by its id alone, and isSwap is forwarded
                                // unchanged to the view.
                                view.getLeagueDetailSuccess(response, isSwap);
                            }

                            @Override
                            public void onError(String message) {
                                view.showMessage(message);
                            }
                        })));
    }

    @Override
    public void validateTransfer(Integer teamId, Integer realRoundId) {
        Map<String, String> map = new HashMap<>();
        // A value of -1 means no round is sent: realRoundId 5 sends {real_round_id=5}, while -1
        // sends an empty map. The value is unboxed for this comparison, so it must not be null.
        if (realRoundId != -1) {
            map.put("real_round_id", String.valueOf(realRoundId));
        }
        getOptView().doIfPresent(view ->
                mCompositeDisposable.add(RxUtilities.async(view,
                        dataModule.getApiService().validateGlobalTransfer(teamId, map),
                        new ApiCallback<Object>() {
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
                                // The response body is ignored; any success tells the view that
                                // the transfer may go ahead.
                                view.canTransfer();
                            }

                            @Override
                            public void onError(String message) {
                                view.showMessage(message);
                            }
                        })));
    }

    /**
     * isShow picks the view method. When it is true, the team goes to showHighestTeamPoint and
     * isSwap is ignored; when it is false, the team goes to onGetUserTeamInfoSuccessful together
     * with isSwap. Unlike the user team requests, completion here does not stop pull-to-refresh.
     */
    private void getTeamById(final boolean isShow, final boolean isSwap, int userTeamId) {
        getOptView().doIfPresent(view -> {
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService().getGlobalTeamDetail(userTeamId),
                    new ApiCallback<TeamResponse>() {
                        @Override
                        public void onStart() {
                            view.showLoading(true);
                        }

                        @Override
                        public void onComplete() {
                            view.showLoading(false);
                        }

                        @Override
                        public void onSuccess(TeamResponse response) {
                            if (isShow) {
                                view.showHighestTeamPoint(response);
                            } else {
                                view.onGetUserTeamInfoSuccessful(response, isSwap);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                        }
                    }));
        });
    }
}
