/*
 * Presenter contract for the resend screen, adding one request that takes the email to send it to.
 */
package com.renvato.fantasy.fragments.account.forgot_success;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IForgotPasswordSuccessPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
  void forgotPassword(String email);
}
