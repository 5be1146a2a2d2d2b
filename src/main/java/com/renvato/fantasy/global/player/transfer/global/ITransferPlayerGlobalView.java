/*
 * View contract for the global transfer screen: the presenter pushes the transfer allowance, game
 * week and deadline through displayTransfer, and reports a finished submission through
 * onTransferSuccess.
 */
package com.renvato.fantasy.global.player.transfer.global;

import com.renvato.fantasy.global.player.lineup.IPlayerLineUpGlobalView;
import com.renvato.models.responses.GameWeekResponse;

import java.util.Calendar;

interface ITransferPlayerGlobalView extends IPlayerLineUpGlobalView {

    void displayTransfer(boolean canTransfer, int leftTransfers, GameWeekResponse gameWeekResponse, Calendar lastGameWeekDeadLine);

    void onTransferSuccess();
}
