/*
 * Presenter contract for the display configuration screen, declaring no methods beyond
 * IBaseDataPresenter.
 */
package com.renvato.fantasy.fragments.leagues.player_pool.display;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IDisplayConfigPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

}
