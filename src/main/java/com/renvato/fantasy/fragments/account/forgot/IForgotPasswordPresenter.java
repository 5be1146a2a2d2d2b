/*
 * Presenter contract for requesting a password reset for a given email address.
 */
package com.renvato.fantasy.fragments.account.forgot;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IForgotPasswordPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void forgotPassword(String email);

}
