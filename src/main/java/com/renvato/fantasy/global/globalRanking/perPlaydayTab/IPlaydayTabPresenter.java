/*
 * Presenter contract for the per-playday ranking tab: it adds one paged ranking request, keyed by
 * team, league, round and page, to the shared global ranking presenter.
 */
package com.renvato.fantasy.global.globalRanking.perPlaydayTab;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.global.globalRanking.IGlobalRankingPresenter;

/**
 * Global Ranking V2 Presenter Interface
 */

interface IPlaydayTabPresenter<V extends IBaseMvpView> extends IGlobalRankingPresenter<V> {

    void getRankingPerPlayDay(Integer teamId, Integer leagueId, Integer roundId, Integer page);
}
