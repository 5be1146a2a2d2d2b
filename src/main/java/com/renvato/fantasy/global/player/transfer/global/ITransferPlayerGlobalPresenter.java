/*
 * Presenter contract for the global transfer screen. It adds loading a team's transfer list,
 * keeping player statistics in step with line-up edits, and submitting the transfer.
 */
package com.renvato.fantasy.global.player.transfer.global;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.fantasy.global.player.lineup.IPlayerLineUpGlobalPresenter;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;
import java.util.Map;

interface ITransferPlayerGlobalPresenter<V extends IBaseMvpView> extends IPlayerLineUpGlobalPresenter<V> {

    void getTransferPlayerList(Integer teamId);

    void countPlayersStatistics(List<PlayerResponse> players);

    /**
     * TransferPlayerGlobalFragment passes action 1 when a player joins the line-up and 2 when one
     * is removed.
     */
    void updatePlayersStatistics(PlayerResponse toPlayer, int action);

    void completeLineup(Integer teamId, Map<String, PlayerResponse> mPlayerTransferIn, Map<String, PlayerResponse> mPlayerTransferLeft);
}
