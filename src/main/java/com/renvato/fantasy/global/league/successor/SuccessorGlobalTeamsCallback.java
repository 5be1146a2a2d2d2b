/*
 * Handles the global teams response for the successor list. It shows the paging loader during the
 * call, drops the excluded team and passes the rest to the view. On error it clears the list and
 * shows the message.
 */
package com.renvato.fantasy.global.league.successor;

import com.renvato.fantasy.fragments.leagues.league_details.successor.ISuccessorView;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

class SuccessorGlobalTeamsCallback extends ApiCallback<PagingResponse<TeamResponse>> {

    final SuccessorGlobalPresenter presenter;
    final ISuccessorView view;
    final int excludedTeamId;

    SuccessorGlobalTeamsCallback(SuccessorGlobalPresenter presenter, ISuccessorView view, int excludedTeamId) {
        this.presenter = presenter;
        this.view = view;
        this.excludedTeamId = excludedTeamId;
    }

    @Override
    public void onStart() {
        view.showLoadingPagingListView(true);
    }

    @Override
    public void onComplete() {
        view.showLoadingPagingListView(false);
    }

    @Override
    public void onSuccess(PagingResponse<TeamResponse> data) {
        // Order is kept. With ids 5, 9 and 12 and excludedTeamId 9, the view gets 5 and 12; with
        // -1 it gets all three.
        List<TeamResponse> newData = StreamSupport.stream(data.getData()).filter(i -> i.getId() != excludedTeamId).collect(Collectors.toList());
        view.displayTeams(newData);
    }

    @Override
    public void onError(String message) {
        // Null, not an empty list, is passed before the message is shown.
        view.displayTeams(null);
        view.showMessage(message);
    }
}
