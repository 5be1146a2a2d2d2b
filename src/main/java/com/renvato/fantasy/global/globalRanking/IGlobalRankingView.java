/*
 * Declares what a ranking screen must offer: opening a team's point screen, showing ranking rows
 * and showing the highlighted team.
 */
package com.renvato.fantasy.global.globalRanking;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface IGlobalRankingView extends IBaseMvpView {
    void gotoPointScreen(TeamResponse teamResponse);

    void displayRanking(List<TeamResponse> list);

    void displayHighlight(TeamResponse team);
}
