/*
 * Declares what the draft teams screen accepts from its presenter, which is a list of teams to
 * show.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist.draft_teams;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface IDraftTeamsView extends IBaseMvpView {
    void displayTeams(List<TeamResponse> data);
}
