/*
 * View side of the my-leagues screen, which receives each fetched page of leagues as a list.
 */
package com.renvato.fantasy.fragments.leagues.my_leagues;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LeagueResponse;

import java.util.List;

public interface IMyLeagueView extends IBaseMvpView {
    void displayLeagues(List<LeagueResponse> leagueResponseList);
}
