/*
 * View contract the presenter drives: show the highest round, the current round and date-grouped
 * match lists, and end the loading state.
 */
package com.renvato.fantasy.fragments.match_up.real;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.RealMatch;

import java.util.List;

public interface IMatchupRealLeagueView extends IBaseMvpView {
    void displayMaxRound(Integer maxRound);
    void displayRealMatches(List<RealMatch> realMatches);
    void stopLoading();

    void displayRound(Integer round);
}
