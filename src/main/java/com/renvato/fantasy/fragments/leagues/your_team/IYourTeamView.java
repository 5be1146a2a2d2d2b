/*
 * View contract for the team screen, adding nothing to the base MVP view.
 */
package com.renvato.fantasy.fragments.leagues.your_team;

import com.renvato.common.views.IBaseMvpView;

public interface IYourTeamView extends IBaseMvpView {
}
