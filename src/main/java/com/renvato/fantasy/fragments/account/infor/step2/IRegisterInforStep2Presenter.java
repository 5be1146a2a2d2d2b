/*
 * Contract for a presenter that requests the club list and keeps a page index that callers can set
 * or advance.
 */
package com.renvato.fantasy.fragments.account.infor.step2;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IRegisterInforStep2Presenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getFavoriteClub();

    void setPageIndex(int pageIndex);

    void incrementPage();

}
