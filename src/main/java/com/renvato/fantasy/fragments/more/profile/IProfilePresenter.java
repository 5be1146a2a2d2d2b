/*
 * Presenter contract whose single added call, getProfile, starts loading the user's profile.
 */
package com.renvato.fantasy.fragments.more.profile;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IProfilePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getProfile();
}
