/*
 * Declares the calls the transfer fragment offers its tabs: transfer checks, tab and position
 * player lists, the bank value and the swap itself, which the fragment answers through its
 * presenter.
 */
package com.renvato.fantasy.global.player.transfer.globalV2;

import com.renvato.models.responses.PlayerResponse;

import java.util.List;

public interface ITransferPlayerGlobalConnector {

    Boolean canTransfer();

    Boolean checkMaxPlayerInSameTeam(PlayerResponse playerResponse);

    List<PlayerResponse> getPlayersByTabId(int tabId);

    Long getCurrentBankValue();

    Integer getPlayerPositionByTab(int tabId);

    List<PlayerResponse> getPlayersByMainPosition(int position, long currentBankValue,long playerPrice);

    void transfer(PlayerResponse oldPlayerInLineup, PlayerResponse newPlayerInLineup);
}
