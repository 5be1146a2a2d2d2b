/*
 * Declares the screen callbacks that receive a loaded player list and end the loading indicator.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_team_squad;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;

public interface IProposalTeamSquadView extends IBaseMvpView {
    void displayPlayers(List<PlayerResponse> playerResponseList);

    void stopLoading();
}
