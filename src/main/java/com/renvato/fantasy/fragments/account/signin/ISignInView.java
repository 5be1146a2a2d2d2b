/*
 * Contract for the sign-in screen: it supplies and validates the login form, navigates to the main
 * screen and receives activity results.
 */
package com.renvato.fantasy.fragments.account.signin;

import android.content.Intent;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.requests.LoginRequest;

public interface ISignInView extends IBaseMvpView {

    LoginRequest getLoginRequest();

    boolean isValid();

    void goToMain();

    void onActivityResults(int requestCode, int resultCode, Intent data);
}
