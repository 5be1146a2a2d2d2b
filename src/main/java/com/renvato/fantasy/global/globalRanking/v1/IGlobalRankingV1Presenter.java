/*
 * Empty presenter contract for the v1 ranking screen that only narrows IGlobalRankingPresenter's
 * type parameter.
 */
package com.renvato.fantasy.global.globalRanking.v1;

import com.renvato.fantasy.global.globalRanking.IGlobalRankingPresenter;
import com.renvato.fantasy.global.globalRanking.IGlobalRankingView;

interface IGlobalRankingV1Presenter<V extends IGlobalRankingView> extends IGlobalRankingPresenter<V> {

}
