/*
 * Declares the presenter calls for the transfer screen: one loads a team's transferable players
 * with a sort column, filters and display order, and another submits a transfer between two ids.
 */
package com.renvato.fantasy.fragments.leagues.team_details.gameplay_option.transferring;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

import java.util.List;

public interface ITransferringPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {

    void getTeamTransferring(Integer teamId, String leagueId, String tournamentId, String sortCol, List<ExtKeyValuePair> filters, int[] listOrderDisplay);

    void transferPlayer(Integer teamId, String leagueId, int outTeamId, int inTeamId);
}
