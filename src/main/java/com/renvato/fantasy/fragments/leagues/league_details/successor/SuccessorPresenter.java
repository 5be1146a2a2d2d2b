/*
 * Runs the successor screen's three league requests and turns their results into view calls. Each
 * method acts only when doIfPresent finds a view. It runs the API call through RxUtilities.async
 * with an ApiCallback that turns a loading indicator on in onStart and off in onComplete. The
 * subscription is added to the shared mCompositeDisposable from BaseDataPresenter. A successful
 * leave and a successful stop both end in onLeaveLeague.
 */
package com.renvato.fantasy.fragments.leagues.league_details.successor;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.StopResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import okhttp3.MultipartBody;

public class SuccessorPresenter extends BaseDataPresenter<ISuccessorView>
        implements ISuccessorPresenter<ISuccessorView> {
    public SuccessorPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTeams(int leaguePk,int leavePk) {
        // This list request toggles showLoadingPagingListView, while the leave and stop requests
        // use showLoading.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(
                RxUtilities.async(view, dataModule.getApiService().getTeams(leaguePk), new ApiCallback<PagingResponse<TeamResponse>>() {
                    @Override
                    public void onStart() {
                        view.showLoadingPagingListView(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoadingPagingListView(false);
                    }

                    @Override
                    public void onSuccess(PagingResponse<TeamResponse> response) {
                        // leave out the team that is leaving the league
                        List<TeamResponse>listTeams = StreamSupport.stream(response.getData())
                                .filter(team -> (team.getId() != leavePk))
                                .collect(Collectors.toList());
                        // Example: for team ids 3, 5 and 7 with leavePk 5, the view gets 3 and 7.
                        // An empty page gives an empty list, not null.
                        view.displayTeams(listTeams);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the view gets null rather than an empty list, so displayTeams
                        // must accept null; the message is shown after it.
                        view.displayTeams(null);
                        view.showMessage(message);
                    }
                })));
    }

    @Override
    public void leaveLeague(int leaguePk, int leavePk) {
        getOptView().doIfPresent(view -> {
            // The leaving team goes in a multipart form body under team_id as a decimal string, so
            // leavePk 42 is sent as "42". The response body is never read.
            mCompositeDisposable.add(RxUtilities.async(view,
                    dataModule.getApiService()
                            .leaveLeague(leaguePk,new MultipartBody.Builder()
                                       .setType(MultipartBody.FORM)
                                       .addFormDataPart("team_id",String.valueOf(leavePk))
                                    .build()),new ApiCallback<Object>() {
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
                            // Success only notifies the screen; the team list is not reloaded
                            // here.
                            view.onLeaveLeague();
                        }

                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                        }
                    }));
        });


    }

    @Override
    public void stopLeague(int leaguePk) {
        // Stopping takes only the league key; no team id is sent.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(
                RxUtilities.async(view, dataModule.getApiService().stopLeague(leaguePk), new ApiCallback<StopResponse>() {
                    @Override
                    public void onStart() {
                        view.showLoading(true);
                    }

                    @Override
                    public void onComplete() {
                        view.showLoading(false);
                    }

                    @Override
                    public void onSuccess(StopResponse response) {
                        // A stop reuses onLeaveLeague, so the screen reacts as it does after a
                        // successful leave. The StopResponse content is not read.
                        view.onLeaveLeague();
                    }

                    @Override
                    public void onError(String message) {
                        // Errors only show the message, so the screen's state is left as it was.
                        view.showMessage(message);
                    }
                })));
    }
}
