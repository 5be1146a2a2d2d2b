/*
 * Handles the global-team check after login, with loading shown during the call. Any successful
 * response goes to the main screen regardless of its content, and an error is shown as a message.
 */
package com.renvato.fantasy.fragments.account.signin;

import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.TeamResponse;

class TeamCallback extends ApiCallback<TeamResponse> {

    final SignInDataPresenter presenter;
    final ISignInView view;

    TeamCallback(SignInDataPresenter presenter, ISignInView view) {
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
    public void onSuccess(TeamResponse teamResponse) {
        view.goToMain();
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}
