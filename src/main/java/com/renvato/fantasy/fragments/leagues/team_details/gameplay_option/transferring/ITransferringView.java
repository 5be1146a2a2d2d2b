/*
 * Defines the callbacks that push results back to the transfer screen: the player and
 * injured-player lists, header figures for transfers left, time left and budget, and the outcome
 * of a transfer.
 */
package com.renvato.fantasy.fragments.leagues.team_details.gameplay_option.transferring;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;

public interface ITransferringView extends IBaseMvpView {

    void displayPlayers(List<PlayerResponse> players);

    void displayInjuredPlayers(List<PlayerResponse> injuredPlayers);

    void displayHeader(boolean isTodayThursday, int transferringPlayersLeft, int transferringPlayersMax, long transferringTimeLeft, long teamBudget);

    void transferSuccess();

    void transferError(String errorMsg);

}
