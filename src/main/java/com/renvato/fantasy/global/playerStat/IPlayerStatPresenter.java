/*
 * Presenter contract for the player stat screen: it loads stat pages by mode, key and keyword, and
 * keeps a page counter that callers can advance or reset.
 */
package com.renvato.fantasy.global.playerStat;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IPlayerStatPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void loadPlayerStats(Integer mode, String key, String keyword);

    void pageIncrement();

    void resetPage();
}
