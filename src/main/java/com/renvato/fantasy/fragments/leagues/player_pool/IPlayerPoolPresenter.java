package com.renvato.fantasy.fragments.leagues.player_pool;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

import java.util.Map;

public interface IPlayerPoolPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getSeasons();

    /**
     * One page of players for the given query (season, league, position, club, keyword, sort).
     */
    void getPlayers(Map<String, String> query);
}
