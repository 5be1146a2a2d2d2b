/*
 * Declares the presenter contract for one player tab: getPlayers requests one sorted, filtered
 * page, and incrementPage and resetPage move the page counter that the next getPlayers call sends.
 */
package com.renvato.fantasy.global.player.transfer.globalV2Tab;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.SeasonResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

interface IPlayerTabFragmentPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getPlayers(int tabId, SeasonResponse season, TeamResponse team, List<PlayerResponse> teamPlayer, Integer positionId, String searchQuery, String property,String direction);

    void incrementPage();

    void resetPage();
}
