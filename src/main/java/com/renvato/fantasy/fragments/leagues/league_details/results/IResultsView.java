/*
 * View contract that the results presenter fills on success with the round count, the match list
 * and the current round.
 */
package com.renvato.fantasy.fragments.leagues.league_details.results;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.MatchResponse;

import java.util.List;

public interface IResultsView extends IBaseMvpView {
    void displayMatches(List<MatchResponse> data);

    void displayTotalRound(long totalRound);

    void displayRound(int round);
}
