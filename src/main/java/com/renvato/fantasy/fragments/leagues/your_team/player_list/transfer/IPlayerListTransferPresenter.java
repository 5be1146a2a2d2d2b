/*
 * Presenter contract for the transfer player list, adding a paged getPlayers request with season,
 * league, sort direction, page, sort key, position and club filters.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list.transfer;

import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListPresenter;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListView;

public interface IPlayerListTransferPresenter<V extends IPlayerListView> extends IPlayerListPresenter<V> {
    void getPlayers(int seasonId, int leagueId, boolean order, int page, String sortKey, String position, String clubId);
}
