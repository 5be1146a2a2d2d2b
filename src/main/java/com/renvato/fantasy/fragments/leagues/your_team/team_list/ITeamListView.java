/*
 * View contract for the team list, which receives all loaded teams in one list.
 */
package com.renvato.fantasy.fragments.leagues.your_team.team_list;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface ITeamListView extends IBaseMvpView {
    void displayTeams(List<TeamResponse> teams);
}
