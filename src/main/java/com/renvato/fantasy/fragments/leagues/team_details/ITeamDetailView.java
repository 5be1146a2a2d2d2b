/*
 * View contract for the team detail screen, which receives a loaded team response to show.
 */
package com.renvato.fantasy.fragments.leagues.team_details;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

public interface ITeamDetailView extends IBaseMvpView {

    void displayTeam(TeamResponse model);
}
