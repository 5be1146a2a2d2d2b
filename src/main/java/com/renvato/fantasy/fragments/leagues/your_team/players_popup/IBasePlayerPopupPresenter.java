/*
 * Contract for requesting one page of players, filtered by team, season, league, position, club
 * and keyword, with a sort flag.
 */
package com.renvato.fantasy.fragments.leagues.your_team.players_popup;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IBasePlayerPopupPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void getPlayers(int team_id, int season_id, int league_id,int sortValue,  int page, String keyword,
                    Integer main_position, String real_club_id);
}
