package com.renvato.fantasy.fragments.leagues.league_details;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

/**
 * League detail hub presenter; its pages load their own data.
 */
public interface ILeagueDetailPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
}
