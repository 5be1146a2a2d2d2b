/*
 * View contract adding a single callback for the presenter to use after a successful resend.
 */
package com.renvato.fantasy.fragments.account.forgot_success;

import com.renvato.common.views.IBaseMvpView;

public interface IForgotPasswordSuccessView extends IBaseMvpView{
  void onSuccess();
}
