/*
 * Presenter contract for the per-round ranking screen: getAllGameWeek loads the rounds for the
 * given team and reports them to the attached view.
 */
package com.renvato.fantasy.global.globalRanking.perPlayday;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IPlaydayRankingPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getAllGameWeek(Integer teamId);
}
