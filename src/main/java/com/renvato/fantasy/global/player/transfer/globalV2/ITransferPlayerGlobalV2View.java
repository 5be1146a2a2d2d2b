/*
 * Declares the callbacks the transfer presenter uses to update the screen. They deliver the season
 * and the player lists split into all players and four position groups. They also deliver the
 * deadline, the transfers left, the bank value, and a finished swap with its outgoing and incoming
 * players.
 */
package com.renvato.fantasy.global.player.transfer.globalV2;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;

import java.util.Calendar;
import java.util.List;

interface ITransferPlayerGlobalV2View extends IBaseMvpView {

    void onGetSeasonCompleted(SeasonResponse seasonResponse);

    void displayPlayerView(List<PlayerResponse> playerResponses,
                           List<PlayerResponse> goalkeeperList,
                           List<PlayerResponse> definderList,
                           List<PlayerResponse> midfielderList,
                           List<PlayerResponse> attackerList);

    void displayTransferDeadline(Calendar transferDeadlineCalendar);

    void displayTransfer(int transferLeft);

    void displayBankValue(Long bankValue);

    void onTransferSuccess(PlayerResponse outPlayer, PlayerResponse inPlayer);
}
