/*
 * Presenter contract for submitting a trade proposal between two team ids, each paired with an int
 * array of players.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITradeProposalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V>{

    void makeProposal(int ownTeamId, int homeTeamId, int[] playerOwnTeam, int[] playerHomeTeam);
}
