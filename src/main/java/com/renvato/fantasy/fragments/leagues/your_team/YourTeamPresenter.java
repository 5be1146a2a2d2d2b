/*
 * Presenter for the team screen. All of its behaviour comes from the base data presenter, which is
 * built from the app component.
 */
package com.renvato.fantasy.fragments.leagues.your_team;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

public class YourTeamPresenter extends BaseDataPresenter<IYourTeamView> implements IYourTeamPresenter<IYourTeamView> {

    public YourTeamPresenter(AppComponent component) {
        super(component);
    }
}
