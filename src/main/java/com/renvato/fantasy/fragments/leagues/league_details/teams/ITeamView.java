/*
 * Callbacks a presenter uses to push a league's team list, end loading and confirm a team's
 * removal.
 */
package com.renvato.fantasy.fragments.leagues.league_details.teams;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface ITeamView extends IBaseMvpView {
    void displayTeams(List<TeamResponse> teamResponses);

    void hideLoading();

    void removeSuccess(int teamId);
}
