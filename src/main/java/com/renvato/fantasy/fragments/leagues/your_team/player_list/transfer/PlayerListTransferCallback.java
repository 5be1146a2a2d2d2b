/*
 * Receives the result of a paged player-list request for the transfer screen. It shows the paging
 * list's loading indicator when the request starts and hides it on completion. It shows any error
 * text as a message and passes the players and statistic of a successful page to the view.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list.transfer;

import com.renvato.listeners.ApiCallback;
import com.renvato.models.ExtPagingResponse;
import com.renvato.models.responses.PlayerResponse;

class PlayerListTransferCallback extends ApiCallback<ExtPagingResponse<PlayerResponse>> {
    final PlayerListTransferPresenter presenter;
    final IPlayerListTransferView view;

    PlayerListTransferCallback(PlayerListTransferPresenter presenter, IPlayerListTransferView view) {
        this.presenter = presenter;
        this.view = view;
    }

    public void onStart() {
        this.view.showLoadingPagingListView(true);
    }

    public void onComplete() {
        this.view.showLoadingPagingListView(false);
    }

    public void onError(String str) {
        this.view.showMessage(str);
    }

    public void onSuccess(ExtPagingResponse<PlayerResponse> extPagingResponse) {
        this.view.displayPlayers(extPagingResponse.getData());
        this.view.displayStatistic(extPagingResponse.getStatistic());
    }
}
