/*
 * Presenter contract adding changePassword, which takes the current password and the new one.
 */
package com.renvato.fantasy.fragments.more.profile.change;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IChangePasswordPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void changePassword(String oldPass, String newPass);
}
