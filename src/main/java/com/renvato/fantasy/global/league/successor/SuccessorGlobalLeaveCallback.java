/*
 * Callback for the global leave-league request. It shows the view's loading indicator while the
 * call runs and reports success to the view. On error it shows the message.
 */
package com.renvato.fantasy.global.league.successor;

import com.renvato.fantasy.fragments.leagues.league_details.successor.ISuccessorView;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.LeagueResponse;

class SuccessorGlobalLeaveCallback extends ApiCallback<LeagueResponse> {

    final SuccessorGlobalPresenter presenter;
    final ISuccessorView view;

    SuccessorGlobalLeaveCallback(SuccessorGlobalPresenter presenter, ISuccessorView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading(true);
    }

    @Override
    public void onComplete() {
        view.showLoading(false);
    }

    @Override
    public void onSuccess(LeagueResponse data) {
        // The returned league body is ignored, because the view only needs to know that the leave
        // succeeded.
        view.onLeaveLeague();
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}
