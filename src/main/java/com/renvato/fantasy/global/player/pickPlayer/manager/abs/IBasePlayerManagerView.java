/*
 * View contract for the manager screen. initView is here so the abstract base fragment can call
 * the subclass's page setup.
 */
package com.renvato.fantasy.global.player.pickPlayer.manager.abs;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LineupResponse;

public interface IBasePlayerManagerView extends IBaseMvpView {
    void initView();

    String getTeamName();

    void getTeamLineUpSuccessful(LineupResponse response);
}
