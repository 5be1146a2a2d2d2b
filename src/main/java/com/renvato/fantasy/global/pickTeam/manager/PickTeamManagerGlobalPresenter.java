/*
 * Presenter for the manager screen that only passes the app component to the base data presenter
 * and adds no behaviour.
 */
package com.renvato.fantasy.global.pickTeam.manager;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

class PickTeamManagerGlobalPresenter extends BaseDataPresenter<IPickTeamManagerGlobalView> implements IPickTeamManagerGlobalPresenter<IPickTeamManagerGlobalView> {
    PickTeamManagerGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }
}
