/*
 * Presenter contract for a league's invite screen: a keyword-filtered, paged friend lookup and a
 * single-friend invite, typed to any base MVP view.
 */
package com.renvato.fantasy.fragments.leagues.league_details.invite_friends;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

public interface IInviteFriendPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V>
{
    void getInviteFriends(final int leagueId, String keyword, int page);

    void inviteFriend(final int friendId, final int leagueId);
}
