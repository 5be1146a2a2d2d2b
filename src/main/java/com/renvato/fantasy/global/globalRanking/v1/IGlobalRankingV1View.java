/*
 * Empty view contract for the v1 ranking screen, extending IGlobalRankingView.
 */
package com.renvato.fantasy.global.globalRanking.v1;

import com.renvato.fantasy.global.globalRanking.IGlobalRankingView;

interface IGlobalRankingV1View extends IGlobalRankingView {

}
