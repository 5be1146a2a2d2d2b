/*
 * View callback that receives one fetched page of players to show.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;

public interface IBasePlayerPopupView extends IBaseMvpView {
    void displayPlayers(List<PlayerResponse> playerResponseList);
}
