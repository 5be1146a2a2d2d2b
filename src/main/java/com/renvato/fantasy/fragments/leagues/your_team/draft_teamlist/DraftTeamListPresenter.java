/*
 * Presenter for the draft team list screen. All of its behaviour is inherited from the base data
 * presenter, which is built from the app component.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist;

import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;

public class DraftTeamListPresenter extends BaseDataPresenter<IDraftTeamListView> implements IDraftTeamListPresenter<IDraftTeamListView> {

    public DraftTeamListPresenter(AppComponent component) {
        super(component);
    }
}
