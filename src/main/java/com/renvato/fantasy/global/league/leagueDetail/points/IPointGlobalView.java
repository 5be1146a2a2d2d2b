/*
 * View contract through which the presenter hands each fetched page of ranked teams back for
 * display.
 */
package com.renvato.fantasy.global.league.leagueDetail.points;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface IPointGlobalView extends IBaseMvpView {
    void displayRanking(List<TeamResponse> teamResponses);
}
