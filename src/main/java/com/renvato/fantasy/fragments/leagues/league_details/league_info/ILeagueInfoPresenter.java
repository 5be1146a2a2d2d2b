/*
 * Presenter contract for a league's info screen: start, join, or accept an invite to a league by
 * id.
 */
package com.renvato.fantasy.fragments.leagues.league_details.league_info;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ILeagueInfoPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V>
{
    void startLeague(Integer leagueId);

    void joinLeague(Integer leagueId);

    void acceptInvite(Integer leagueId);
}
