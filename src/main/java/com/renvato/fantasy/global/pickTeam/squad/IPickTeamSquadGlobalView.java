/*
 * View contract for the squad page, which receives the loaded players through displaySquad.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;

interface IPickTeamSquadGlobalView extends IBaseMvpView {
    void displaySquad(List<PlayerResponse> plys);
}
