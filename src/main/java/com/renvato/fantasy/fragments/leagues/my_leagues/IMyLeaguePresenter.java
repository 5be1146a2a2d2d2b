/*
 * Presenter contract for loading the user's leagues one page at a time by page number.
 */
package com.renvato.fantasy.fragments.leagues.my_leagues;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IMyLeaguePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getMyLeagues(int page);
}
