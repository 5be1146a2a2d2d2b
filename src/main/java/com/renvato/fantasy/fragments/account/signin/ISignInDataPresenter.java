/*
 * Contract for signing in either with the view's form credentials or with a social provider's
 * type, access token and secret key.
 */
package com.renvato.fantasy.fragments.account.signin;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ISignInDataPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void onSignIn();

    void onSignIn(String type, String accessToken, String secret_key);

}
