/*
 * Sends a team's details to the server as a multipart form, either creating a team or updating one
 * by id. Both calls build the body with createBody and run through RxUtilities.async, with loading
 * shown while the request runs and errors passed to the view as messages. A successful create only
 * tells the view that it worked, while an update hands back the returned team.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_teams;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.requests.TeamRequest;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.RxUtilities;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Creates my team in a league, or updates it.
 */
class SetupTeamPresenter extends BaseDataPresenter<ISetupTeamView> implements ISetupTeamPresenter<ISetupTeamView> {

    SetupTeamPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void createTeam(TeamRequest body) {
        // The response is not passed on, because the view's createTeamSuccess takes no arguments.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().createTeam(createBody(body)), new ApiCallback<TeamResponse>() {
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
                view.createTeamSuccess();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    @Override
    public void updateTeam(Integer teamId, TeamRequest body) {
        // The updated team returned by the server goes to the view, which posts it on the bus.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().updateTeam(teamId, createBody(body)), new ApiCallback<TeamResponse>() {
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
                view.updateTeamSuccess(response);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    private MultipartBody createBody(TeamRequest request) {
        // Unlike the league form, these fields are added unconditionally: league_id and name
        // always appear, and a null description becomes an empty string.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("league_id", String.valueOf(request.getLeagueId()))
                .addFormDataPart("name", request.getName())
                .addFormDataPart("description", request.getDescription() == null ? "" : request.getDescription());
        File logo = request.getLogo();
        // The logo part is added only for a file that exists, labelled with a wildcard image type
        // rather than one read from the file.
        if (logo != null && logo.exists()) {
            builder.addFormDataPart("logo", logo.getName(), RequestBody.create(MediaType.parse("image/*"), logo));
        }
        return builder.build();
    }
}
