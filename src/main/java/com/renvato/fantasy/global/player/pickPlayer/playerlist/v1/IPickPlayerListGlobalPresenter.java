/*
 * Contract for the v1 pick-player presenter: on top of the base list presenter, it adds one query
 * for a single page of players, with paging, sorting, position, keyword and club filters.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.v1;

import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListPresenter;
import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListView;

interface IPickPlayerListGlobalPresenter<V extends IPlayerListView> extends IPlayerListPresenter<V> {
    void getPlayersList(int teamId, int seasonId, int leagueId, int page, boolean descending, String position, String keyword, String clubId);
}
