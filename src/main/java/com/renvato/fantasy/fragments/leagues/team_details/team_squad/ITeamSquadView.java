/*
 * View contract that shows a loaded TeamSquadResponse, renders a message through displayViews, and
 * reacts through handleAction.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.TeamSquadResponse;

public interface ITeamSquadView extends IBaseMvpView {
    void displayTeamSquad(TeamSquadResponse body);

    void displayViews(String message);

    void handleAction();
}
