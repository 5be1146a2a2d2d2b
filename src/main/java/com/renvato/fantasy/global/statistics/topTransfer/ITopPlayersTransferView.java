/*
 * View contract that the presenter calls with one page of players per list; on success each
 * callback gets a list, empty when the server returned none.
 */
package com.renvato.fantasy.global.statistics.topTransfer;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;

interface ITopPlayersTransferView extends IBaseMvpView {
    void displayStatisticPlayersTransferIn(List<PlayerResponse> playerResponses);
    void displayStatisticPlayersTransferOut(List<PlayerResponse> playerResponses);
    void displayLastInjuries(List<PlayerResponse> playerResponses);
}
