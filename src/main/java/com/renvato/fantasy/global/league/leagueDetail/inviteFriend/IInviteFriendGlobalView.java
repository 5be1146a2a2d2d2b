/*
 * Declares the callbacks the invite presenter uses to hand back a page of friend results and a
 * confirmed invitation.
 */
package com.renvato.fantasy.global.league.leagueDetail.inviteFriend;

import com.renvato.common.views.IBaseMvpView;
import com.renvato.models.responses.FriendResponse;

import java.util.List;

interface IInviteFriendGlobalView extends IBaseMvpView {
    void displayFriends(List<FriendResponse> data);
    void inviteSuccess(Integer receivedId);
}
