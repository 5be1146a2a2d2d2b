package com.renvato.fantasy.fragments.leagues.player_details;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IPlayerDetailPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    /**
     * Loads one player and delivers him through IPlayerDetailView.displayPlayer.
     */
    void getPlayer(int playerId);
}
