/*
 * Presenter contract for the More screen: ending the session and loading the user's profile.
 */
package com.renvato.fantasy.fragments.more;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IMorePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void logout();
    void getProfile();
}
