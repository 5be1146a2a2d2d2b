/*
 * Presenter contract for the pick-player lineup screen, adding add and remove operations that take
 * a player, team id, position and order.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v1;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.global.player.lineup.IPlayerLineUpGlobalPresenter;
import com.renvato.models.responses.PlayerResponse;

interface IPickPlayerLineUpGlobalPresenter<V extends IBaseMvpView> extends IPlayerLineUpGlobalPresenter<V> {
    void addPlayer(PlayerResponse player, Integer teamId, int position, int order);

    void removePlayer(PlayerResponse player, Integer teamId, int position, int order);
}
