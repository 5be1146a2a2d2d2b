/*
 * Presenter contract for the league screen, adding checkRealLeagues to the base data presenter.
 */
package com.renvato.fantasy.fragments.leagues;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ILeaguePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void checkRealLeagues();
}
