/*
 * View contract that receives each fetched page of most valuable teams.
 */
package com.renvato.fantasy.global.statistics.mostValuable;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface IMostValuableTeamsView extends IBaseMvpView {
    void displayTeams(List<TeamResponse> teams);
}
