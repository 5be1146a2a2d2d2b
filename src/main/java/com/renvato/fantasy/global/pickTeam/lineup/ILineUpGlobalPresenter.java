/*
 * Presenter contract for the global lineup screen. It loads the pitch view and a team's lineup for
 * a gameweek, saves a changed formation, and moves a player onto the pitch. Each load call takes
 * an endpoint string from its caller.
 */
package com.renvato.fantasy.global.pickTeam.lineup;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;

interface ILineUpGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getPitchViewData(Integer pitchView, Integer teamID, Integer gameWeekID, String endPoint);

    void getTeamLineupByGameweek(Integer gameWeekId, Integer teamId, Integer idWeekSelected, String endPoint);

    void changeTeamFormation(List<PlayerResponse> playerResponseList, Integer idWeekSelected, Integer idTeamSelected, String teamFormationResponse);

    void addPlayerToPitchView(int teamId, int round, PlayerResponse fromPlayer, PlayerResponse toPlayer, int position, int order);

}
