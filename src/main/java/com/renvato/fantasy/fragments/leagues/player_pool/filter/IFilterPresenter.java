/*
 * Presenter contract for the filter screen, adding one request that loads real clubs.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.filter;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IFilterPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getRealClubs();
}
