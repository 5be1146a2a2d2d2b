/*
 * View contract for the per-playday ranking tab, through which the tab fetches a page, records
 * whether it is visible and hands back its highlighted team.
 */
package com.renvato.fantasy.global.globalRanking.perPlaydayTab;

import com.renvato.fantasy.global.globalRanking.IGlobalRankingView;
import com.renvato.models.responses.TeamResponse;

/**
 * Global Ranking V2 View Interface
 */

interface IPlaydayTabView extends IGlobalRankingView {
    void displayRanking();

    void fetchData(int page);

    void setVisible(boolean isVisible);

    TeamResponse getHighlightTeam();
}
