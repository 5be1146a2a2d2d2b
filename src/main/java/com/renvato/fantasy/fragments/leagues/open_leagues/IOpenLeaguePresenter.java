/*
 * Presenter contract for the open-leagues screen: searching a filtered, sorted page of leagues and
 * joining one by id.
 */
package com.renvato.fantasy.fragments.leagues.open_leagues;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IOpenLeaguePresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getOpenLeagues(String sort, int page, String keyword, String numberOfUser);

    void join(Integer leagueId);
}
