/*
 * Relays the club-list request's lifecycle to the step-two view. It shows a loading indicator
 * around the call, passes the response's data list on success, and shows the error message on
 * failure.
 */
package com.renvato.fantasy.fragments.account.infor.step2;

import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.ClubResponse;

class ClubListCallback extends ApiCallback<ClubResponse> {
    final RegisterInforStep2Presenter presenter;
    final IRegisterInforStep2View view;

    ClubListCallback(RegisterInforStep2Presenter presenter, IRegisterInforStep2View view) {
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
    public void onSuccess(ClubResponse clubResponse) {
        // A null response body still reaches the view, as a null list, so displayClubs has to cope
        // with null.
        if (clubResponse == null) {
            this.view.displayClubs(null);
            return;
        }
        this.view.displayClubs(clubResponse.getData());
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }
}
