/*
 * Presenter for the global successor screen. It sends each request through RxUtilities.async with
 * its own callback and adds the subscription to mCompositeDisposable. A request is skipped
 * entirely when no view is attached.
 */
package com.renvato.fantasy.global.league.successor;

import com.renvato.di.AppComponent;
import com.renvato.fantasy.fragments.leagues.league_details.successor.ISuccessorView;
import com.renvato.fantasy.fragments.leagues.league_details.successor.SuccessorPresenter;
import com.renvato.utilities.RxUtilities;

import okhttp3.MultipartBody;

class SuccessorGlobalPresenter extends SuccessorPresenter {
    SuccessorGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getTeams(int leagueID, int excludedTeamId) {
        // excludedTeamId is not sent to the server. The callback receives it and filters the
        // response locally.
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().getGlobalTeams(leagueID), new SuccessorGlobalTeamsCallback(this, view, excludedTeamId))));
    }

    @Override
    public void leaveLeague(int leagueID, int idTeamToMakeSubstitution) {
        // The chosen successor id goes as the multipart form field team_id, e.g. 17 becomes the
        // string "17".
        getOptView().doIfPresent(view -> mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().globalLeaveLeague(leagueID, new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("team_id", String.valueOf(idTeamToMakeSubstitution))
                .build()), new SuccessorGlobalLeaveCallback(this, view))));
    }

}
