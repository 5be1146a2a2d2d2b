/*
 * Sends a league's settings to the server as a multipart form, either creating a league or
 * updating one by id, and fetches the budget choices for a given number of teams. Each call runs
 * through RxUtilities.async with a callback that shows loading on start, hides it on completion
 * and passes any error message to the view. The three calls differ only in the request sent and in
 * which view method receives the result: updateSuccess, openCreateTeam or displayBudgets. Both
 * league calls share createBody, so create and update send the same set of form fields.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_leagues;

import android.text.TextUtils;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.requests.LeagueRequest;
import com.renvato.models.responses.BudgetResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.utilities.RxUtilities;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a league's settings to the server (create or update) and loads the budgets allowed for a
 * number of teams.
 */
class SetUpLeaguePresenter extends BaseDataPresenter<ISetupLeagueView> implements ISetUpLeaguePresenter<ISetupLeagueView> {

    /**
     * dataModule and mCompositeDisposable, used by every call below, are inherited from the base
     * presenter rather than declared here.
     */
    SetUpLeaguePresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void updateLeague(int leagueId, LeagueRequest request) {
        // The body is built from the request before the call starts, and the subscription joins
        // the others in mCompositeDisposable; when getOptView holds no view, nothing is requested
        // at all.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().updateLeague(leagueId, createBody(request)), new ApiCallback<LeagueResponse>() {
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
                view.updateSuccess(response);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    @Override
    public void createLeague(LeagueRequest request) {
        // Same flow as updateLeague without an id; success moves on to team creation instead of
        // reporting an update.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().createLeague(createBody(request)), new ApiCallback<LeagueResponse>() {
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
                // A new league needs its creator's team next.
                view.openCreateTeam(response);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    @Override
    public void getBudgets(int numberTeam) {
        // numberTeam goes to the API as given, and the list that comes back is handed to the view
        // unchanged.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getBudgets(numberTeam), new ApiCallback<List<BudgetResponse>>() {
            @Override
            public void onStart() {
                view.showLoading(true);
            }

            @Override
            public void onComplete() {
                view.showLoading(false);
            }

            @Override
            public void onSuccess(List<BudgetResponse> responses) {
                view.displayBudgets(responses);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }
        })));
    }

    // Empty optional values (draft-only settings of a transfer league) are left out of the body.
    private MultipartBody createBody(LeagueRequest request) {
        // The FORM type makes this multipart/form-data, which the logo file part needs alongside
        // the plain text fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each addPart call drops a field whose value is null or prints as an empty string; for
        // example a null draft time is left out, while a number of users of 0 is sent as "0"
        // because String.valueOf(0) is not empty.
        addPart(builder, "name", request.getName());
        addPart(builder, "league_type", request.getLeagueType());
        addPart(builder, "gameplay_option", request.getGameplayOption());
        addPart(builder, "number_of_user", request.getNumberOfUser());
        addPart(builder, "budget_id", request.getBudgetId());
        addPart(builder, "trade_review", request.getTradeReview());
        addPart(builder, "scoring_system", request.getScoringSystem());
        addPart(builder, "draft_time", request.getDraftTime());
        addPart(builder, "time_per_draft_pick", request.getTimePerDraftPick());
        addPart(builder, "team_setup_time", request.getTeamSetupTime());
        addPart(builder, "start_time", request.getStartTime());
        // Unlike the fields above, description is always present: a null description is sent as an
        // empty string, so the part exists even when nothing was typed.
        builder.addFormDataPart("description", request.getDescription() == null ? "" : request.getDescription());
        File logo = request.getLogo();
        // A logo that is null, or whose file no longer exists on disk, is simply left out rather
        // than stopping the body from being built.
        if (logo != null && logo.exists()) {
            builder.addFormDataPart("logo", logo.getName(), RequestBody.create(MediaType.parse("image/*"), logo));
        }
        return builder.build();
    }

    private static void addPart(MultipartBody.Builder builder, String name, Object value) {
        // String.valueOf turns the value into text first, so Integer, Boolean and String values
        // are all tested the same way; a Boolean false becomes "false" and is kept.
        if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
            builder.addFormDataPart(name, String.valueOf(value));
        }
    }
}
