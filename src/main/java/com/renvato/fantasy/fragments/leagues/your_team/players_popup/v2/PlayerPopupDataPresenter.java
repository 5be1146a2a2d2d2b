/*
 * Ties the shared popup data logic to the v2 view type, so all loading and state handling stay in
 * the base data presenter.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup.v2;

import com.renvato.di.AppComponent;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.BasePlayerPopupDataPresenter;

public class PlayerPopupDataPresenter extends BasePlayerPopupDataPresenter<IPlayerPopupView> implements IPlayerPopupPresenter<IPlayerPopupView> {

    /**
     * Protected, yet the v2 fragment can call it because both classes sit in the same package.
     */
    protected PlayerPopupDataPresenter(AppComponent appComponent) {
        super(appComponent);
    }
}
