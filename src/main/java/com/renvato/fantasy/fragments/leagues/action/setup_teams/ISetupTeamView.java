/*
 * Success callbacks for the view: an update hands back the resulting TeamResponse, while a
 * creation reports success with no data.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_teams;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

public interface ISetupTeamView extends IBaseMvpView {

    void updateTeamSuccess(TeamResponse teamResponse);

    void createTeamSuccess();
}
