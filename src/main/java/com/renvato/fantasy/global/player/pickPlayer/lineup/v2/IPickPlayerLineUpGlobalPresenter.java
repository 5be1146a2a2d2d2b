/*
 * Presenter contract for the pick-player lineup screen, adding calls that put a player into, or
 * take one out of, a team slot given by position and order.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v2;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.global.player.lineup.IPlayerLineUpGlobalPresenter;
import com.renvato.models.responses.PlayerResponse;

interface IPickPlayerLineUpGlobalPresenter<V extends IBaseMvpView> extends IPlayerLineUpGlobalPresenter<V> {
    void addPlayer(PlayerResponse playerResponse, int teamId, int position, int order);

    void removePlayer(PlayerResponse playerResponse, int teamId, int position, int order);
}
