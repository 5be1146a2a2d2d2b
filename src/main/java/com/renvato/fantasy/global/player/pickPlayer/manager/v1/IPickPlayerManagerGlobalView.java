/*
 * View contract for the v1 manager screen: it supplies the team name and receives the loaded
 * lineup.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.v1;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LineupResponse;

interface IPickPlayerManagerGlobalView extends IBaseMvpView {
    String getTeamName();
    void getTeamLineUpSuccessful(LineupResponse response);
}
