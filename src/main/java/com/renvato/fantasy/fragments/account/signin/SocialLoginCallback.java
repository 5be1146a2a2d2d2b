/*
 * Wraps the social login call and shows loading while it runs. On success it hands the user to
 * loginSuccess with the provider name as login type; on failure it hands the error text to
 * loginError.
 */
package com.renvato.fantasy.fragments.account.signin;

import com.renvato.listeners.ApiCallback;
import com.renvato.models.responses.UserResponse;

class SocialLoginCallback extends ApiCallback<UserResponse> {

    final SignInDataPresenter presenter;
    final ISignInView view;
    /**
     * Kept from the sign-in request so that loginSuccess records which provider was used.
     */
    final String provider;

    SocialLoginCallback(SignInDataPresenter presenter, ISignInView view, String provider) {
        this.presenter = presenter;
        this.view = view;
        this.provider = provider;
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
        presenter.loginSuccess(userResponse, provider);
    }

    @Override
    public void onError(String message) {
        presenter.loginError(message);
    }
}
