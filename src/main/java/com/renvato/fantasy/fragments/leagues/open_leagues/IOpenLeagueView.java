/*
 * Receives open-league search results and join outcomes: a page of leagues, the end of loading,
 * and the joined league with its id.
 */
package com.renvato.fantasy.fragments.leagues.open_leagues;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LeagueResponse;

import java.util.List;

public interface IOpenLeagueView extends IBaseMvpView {
    void displayLeagues(List<LeagueResponse> leagueResponseList);

    void stopLoading();

    void refreshData(Integer id);

    void onJoinSuccessful(LeagueResponse response);

}
