/*
 * Declares the two sign-up operations, each taking a SignupRequest, that a presenter adds to the
 * base data presenter for view type V.
 */
package com.renvato.fantasy.fragments.account.signup;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.requests.SignupRequest;

public interface ISignUpPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void register(SignupRequest signupRequest);
    void registerWithoutSignIn(SignupRequest signupRequest);
}
