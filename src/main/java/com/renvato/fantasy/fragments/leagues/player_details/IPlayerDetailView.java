package com.renvato.fantasy.fragments.leagues.player_details;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;

public interface IPlayerDetailView extends IBaseMvpView {
    /**
     * The player as the server has him, with his points per game week.
     */
    void displayPlayer(PlayerResponse player);
}
