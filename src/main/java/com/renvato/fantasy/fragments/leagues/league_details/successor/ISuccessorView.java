/*
 * Screen callbacks through which the presenter hands over the filtered team list and reports a
 * finished leave or stop.
 */
package com.renvato.fantasy.fragments.leagues.league_details.successor;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public interface ISuccessorView extends IBaseMvpView {
    void onLeaveLeague();

    void displayTeams(List<TeamResponse> response);
}
