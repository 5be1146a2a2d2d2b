/*
 * League info view callbacks: show a league, receive it after a start or join, and learn that an
 * invite was accepted.
 */
package com.renvato.fantasy.fragments.leagues.league_details.league_info;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.LeagueResponse;

public interface ILeagueInfoView extends IBaseMvpView
{
    void onStartSuccess(LeagueResponse league);

    void joinSuccess(LeagueResponse league);

    void displayLeague(LeagueResponse league);

    void onAcceptSuccess();
}
