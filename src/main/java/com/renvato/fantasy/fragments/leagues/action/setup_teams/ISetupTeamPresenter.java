/*
 * Presenter contract for creating a new team or updating an existing one from a TeamRequest body.
 */
package com.renvato.fantasy.fragments.leagues.action.setup_teams;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.requests.TeamRequest;

public interface ISetupTeamPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void createTeam(TeamRequest body);

    /**
     * teamId selects the existing team that the request body applies to.
     */
    void updateTeam(Integer teamId, TeamRequest body);
}
