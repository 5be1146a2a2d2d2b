/*
 * Declares the invite screen's presenter contract: send one league invitation, and fetch one page
 * of invitable friends that match a keyword.
 */
package com.renvato.fantasy.global.league.leagueDetail.inviteFriend;

import com.renvato.common.presenters.IBaseDataPresenter;
import com.renvato.common.views.IBaseMvpView;

interface IInviteFriendGlobalPresenter<V extends IBaseMvpView> extends IBaseDataPresenter<V> {
    void inviteFriend(Integer userId, Integer leagueId, Integer senderId);
    void getInviteFriends(Integer leagueId, String keyword, int page);
}
