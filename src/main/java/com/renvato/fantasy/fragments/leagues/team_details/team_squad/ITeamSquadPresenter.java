/*
 * Presenter contract for loading a squad by team, league and season ids plus mDefaultTgwId.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface ITeamSquadPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getTeamSquad(Integer teamId, String leagueId, String seasonId, int mDefaultTgwId);
}
