/*
 * Presenter contract for the sort screen; it adds nothing to the base data presenter.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.sort;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ISortPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
}
