/*
 * Declares the presenter contract for a player list: fetching a lineup by id and marking a lineup
 * as complete.
 */
package com.renvato.fantasy.fragments.leagues.your_team.player_list;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IPlayerListPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getLineup(int lineupId);
    void completeLineup(int lineupId);
}
