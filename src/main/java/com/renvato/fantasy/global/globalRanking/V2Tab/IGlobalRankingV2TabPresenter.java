/*
 * Extends the ranking presenter with game week loading, a ranking request keyed by game week and
 * tab index, and the tab-to-type mapping.
 */
package com.renvato.fantasy.global.globalRanking.V2Tab;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.global.globalRanking.IGlobalRankingPresenter;

interface IGlobalRankingV2TabPresenter<V extends IBaseMvpView> extends IGlobalRankingPresenter<V> {
    void getGlobalGameWeek(Integer teamId, Integer currentGameWeekId);

    void getRanking(Integer leagueId, Integer gameWeek, Integer tabIndex, Integer currentPage);

    String getTypeByTabIndex(int position);
}
