/*
 * Presenter contract for fetching one page of players by team, season and league, with sort,
 * position, keyword and club filters.
 */
package com.renvato.fantasy.global.player.pickPlayer.playerlist.tab;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IPickPlayerListGlobalTabPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void loadPlayers(int teamId, int seasonId, int leagueId, int page, boolean sortDesc, String position, String keyword, String clubId);
}
