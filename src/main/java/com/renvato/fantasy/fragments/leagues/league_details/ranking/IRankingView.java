/*
 * View contract that receives a league's ranking rows once the presenter's request succeeds.
 */
package com.renvato.fantasy.fragments.leagues.league_details.ranking;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.RankingResponse;

import java.util.List;

public interface IRankingView extends IBaseMvpView {
    void displayRanking(List<RankingResponse> data);
}
