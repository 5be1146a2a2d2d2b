/*
 * Receives the result of a paged player-list request for the draft screen. On success it passes
 * the page of players and its statistic to the view. On error it only hides the paging list's
 * loading indicator and does not show the message.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list.draft;

import com.renvato.listeners.ApiCallback;
import com.renvato.models.ExtPagingResponse;
import com.renvato.models.responses.PlayerResponse;

class PlayerListDraftCallback
        extends ApiCallback<ExtPagingResponse<PlayerResponse>> {
    final PlayerListDraftPresenter presenter;
    final IPlayerListDraftView view;

    PlayerListDraftCallback(PlayerListDraftPresenter presenter, IPlayerListDraftView view) {
        this.presenter = presenter;
        this.view = view;
    }

    public void onError(String str) {
        this.view.showLoadingPagingListView(false);
    }

    public void onSuccess(ExtPagingResponse<PlayerResponse> extPagingResponse) {
        this.view.displayPlayers(extPagingResponse.getData());
        this.view.displayStatistic(extPagingResponse.getStatistic());
    }
}
