/*
 * Presenter contract for the intro screen: load intro content, then route the user by registration
 * state.
 */
package com.renvato.fantasy.intro;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IIntroPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getIntroInfo();

    void checkRegisterState();
}
