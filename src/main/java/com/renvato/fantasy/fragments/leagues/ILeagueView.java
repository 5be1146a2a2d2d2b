/*
 * Callbacks the league screen implements: openOpenLeague, and doCreateLeague with a creation flag
 * and a league count.
 */
package com.renvato.fantasy.fragments.leagues;

import com.renvato.common.views.IBaseMvpView;

public interface ILeagueView extends IBaseMvpView {
    void openOpenLeague();

    void doCreateLeague(Boolean canCreate, Integer totalLeague);
}
