/*
 * Callbacks through which the player pool presenter hands the screen the list of seasons and each
 * page of players it loads.
 */
package com.renvato.fantasy.fragments.leagues.player_pool;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;

import java.util.List;

public interface IPlayerPoolView extends IBaseMvpView {
    void displaySeasons(List<SeasonResponse> data);

    /**
     * One page of the pool.
     */
    void displayPlayers(List<PlayerResponse> players);
}
