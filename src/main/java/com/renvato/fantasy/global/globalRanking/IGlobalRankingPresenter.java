/*
 * Declares the presenter call that loads one page of a league's ranking for a ranking type.
 */
package com.renvato.fantasy.global.globalRanking;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IGlobalRankingPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getRanking(Integer leagueId, String type, Integer page);
}
