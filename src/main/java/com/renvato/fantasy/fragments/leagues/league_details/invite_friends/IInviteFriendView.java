/*
 * View callbacks for the invite screen: show a list of friends, and react once a given friend id
 * has been invited.
 */
package com.renvato.fantasy.fragments.leagues.league_details.invite_friends;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.FriendResponse;

import java.util.List;

public interface IInviteFriendView extends IBaseMvpView
{
    void displayFriends(List<FriendResponse> friends);

    void inviteSuccess(Integer friendId);
}
