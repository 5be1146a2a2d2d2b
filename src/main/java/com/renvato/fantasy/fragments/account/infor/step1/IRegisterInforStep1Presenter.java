/*
 * Declares the presenter calls the first registration step needs: country and region lookups by
 * search text, plus separate page counters for each list.
 */
package com.renvato.fantasy.fragments.account.infor.step1;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IRegisterInforStep1Presenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getCountries(String query);

    void getRegionsById(Integer id, String query);

    void setPageIndex(int page);

    void incrementPage();

    void setPageCityIndex(int page);

    void incrementCityPage();
}
