/*
 * Presenter contract for the points ranking: one call requests a page of a league's ranking,
 * optionally narrowed by a filter event.
 */
package com.renvato.fantasy.global.league.leagueDetail.points;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.events.PointFilterEvent;

interface IPointGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getListPoint(Integer leagueId, Integer number, PointFilterEvent pointFilterEvent);
}
