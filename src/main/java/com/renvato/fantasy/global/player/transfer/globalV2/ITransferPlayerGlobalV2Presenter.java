/*
 * Declares the presenter contract for the transfer screen. It covers loading the season and the
 * transfer list, filtering by name, keeping position statistics and submitting one out/in swap. It
 * also covers the queries the fragment uses to gate a transfer (transfers left, setup complete,
 * bank value, same-team limit) and to fill each tab through getTabData. The fragment calls
 * getSeason first and getTransferPlayerList only after the season arrives.
 */
package com.renvato.fantasy.global.player.transfer.globalV2;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface ITransferPlayerGlobalV2Presenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getSeason();

    void getSeasonAndPlayers(TeamResponse teamResponse);

    void getPlayer(TeamResponse teamResponse);

    void filterPlayersByName(String key);

    void getTransferPlayerList(Integer teamId);

    void updatePlayersStatistics(PlayerResponse playerResponse, int integer);

    void resetValues();

    void completeLineup(Integer teamId, PlayerResponse playerOut, PlayerResponse playerIn);

    Long getBankValue();

    Long getTotalTeamValue();

    List<PlayerResponse> getTabData(int tabId);

    Boolean isCanTransfer();

    Boolean isSetupComplete();

    Boolean checkMaxPlayerInSameTeam(PlayerResponse playerResponse);

    void progressPlayersStatistics(ITransferPlayerGlobalV2View iTransferPlayerGlobalView, List<PlayerResponse> allPlayers, Boolean isLeagues);
}
