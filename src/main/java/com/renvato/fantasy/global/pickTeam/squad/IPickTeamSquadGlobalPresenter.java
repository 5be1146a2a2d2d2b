/*
 * Presenter contract for the squad page: loadTeamSquad fetches one team's players for a given game
 * week.
 */
package com.renvato.fantasy.global.pickTeam.squad;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IPickTeamSquadGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void loadTeamSquad(Integer teamId, Integer gameWeekId);

}
