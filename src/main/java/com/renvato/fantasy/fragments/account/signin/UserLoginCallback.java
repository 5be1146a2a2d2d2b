/*
 * Wraps the email login call with the loading indicator and routes the result to the presenter's
 * loginSuccess or loginError.
 */
package com.renvato.fantasy.fragments.account.signin;

import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.UserResponse;

class UserLoginCallback extends ApiCallback<UserResponse> {

    final SignInDataPresenter presenter;
    final ISignInView view;

    UserLoginCallback(SignInDataPresenter presenter, ISignInView view) {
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
    public void onSuccess(UserResponse userResponse) {
        // Email login passes an empty string, which loginSuccess stores as the login type.
        presenter.loginSuccess(userResponse, "");
    }

    @Override
    public void onError(String message) {
        presenter.loginError(message);
    }
}
