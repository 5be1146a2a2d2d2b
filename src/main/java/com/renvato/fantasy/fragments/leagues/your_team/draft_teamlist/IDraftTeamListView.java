/*
 * View contract for the draft team list, adding nothing to the base MVP view.
 */
package com.renvato.fantasy.fragments.leagues.your_team.draft_teamlist;

import com.renvato.common.views.IBaseMvpView;

public interface IDraftTeamListView extends IBaseMvpView {

}
