/*
 * Presenter of the league detail hub, with only the base presenter's injection and weak view
 * handling.
 */
package com.renvato.fantasy.fragments.leagues.league_details;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

class LeagueDetailPresenter extends BaseDataPresenter<ILeagueDetailView> implements ILeagueDetailPresenter<ILeagueDetailView> {
    LeagueDetailPresenter(AppComponent component) {
        // Injects the data, db and bus modules from the component.
        super(component);
    }
}
