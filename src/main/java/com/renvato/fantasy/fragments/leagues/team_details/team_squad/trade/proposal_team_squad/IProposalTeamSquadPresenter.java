/*
 * Declares the contract for a presenter that loads a team's lineup sorted by a chosen column and
 * direction.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_team_squad;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IProposalTeamSquadPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getLineup(Integer teamId, String columName, String value);
}
