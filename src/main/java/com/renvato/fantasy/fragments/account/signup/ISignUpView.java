/*
 * Adds two no-argument callbacks to the base MVP view contract.
 */
package com.renvato.fantasy.fragments.account.signup;

import com.renvato.common.views.IBaseMvpView;

public interface ISignUpView extends IBaseMvpView {

    void onRegisterSuccess();

    void goToMain();

}
