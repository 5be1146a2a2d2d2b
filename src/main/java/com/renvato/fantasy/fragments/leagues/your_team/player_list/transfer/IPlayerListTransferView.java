/*
 * Transfer player-list view type that adds nothing to IPlayerListView.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list.transfer;

import com.renvato.fantasy.fragments.leagues.your_team.player_list.IPlayerListView;

public interface IPlayerListTransferView extends IPlayerListView {
}
