/*
 * View contract that receives the list of teams to show on the choose-a-team screen.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.choose_a_team;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface IChooseATeamView extends IBaseMvpView {

    void displayTeams(List<TeamResponse> response);
}
