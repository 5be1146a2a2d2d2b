/*
 * Adds to the ranking view the hooks a tab needs: re-fetching, visibility, game week results and
 * the cached highlight team. The third argument of onGetGameWeekSuccess is a list position, which
 * the fragment uses for scrolling.
 */
package com.renvato.fantasy.global.globalRanking.V2Tab;

import com.renvato.fantasy.global.globalRanking.IGlobalRankingView;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface IGlobalRankingV2TabView extends IGlobalRankingView {
    void displayRanking();

    void fetchData();

    void setVisible(boolean visible);

    void onGetGameWeekSuccess(List<GameWeekResponse> gameWeeks, GameWeekResponse currentGameWeek, int currentGameWeekId);

    void onGetGameWeekFailed(String errorMessage);

    TeamResponse getHighlightTeam();
}
