/*
 * Presenter contract for the global league create and edit screen: upload an image, load game
 * weeks, and create or update a league.
 */
package com.renvato.fantasy.global.league.createLeague;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

import java.io.File;

interface ICreateLeagueGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void createLeague(String name, String description, String roundId);

    void updateLeague(Integer leagueId, String name, String description, String roundId, String imageName);

    void upload(File file);

    void getListGameWeek();
}
