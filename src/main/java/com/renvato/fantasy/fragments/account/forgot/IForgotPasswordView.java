/*
 * View contract told the email once a reset request succeeds.
 */
package com.renvato.fantasy.fragments.account.forgot;

import com.renvato.common.views.IBaseMvpView;

public interface IForgotPasswordView extends IBaseMvpView {
    void onSuccess(String email);
}
