/*
 * View callback that receives the team returned after a create or update.
 */
package com.renvato.fantasy.global.createTeam;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

interface ICreateTeamGlobalView extends IBaseMvpView {
    void onCreateOrUpdateUserTeamSuccess(TeamResponse teamResponse);
}
