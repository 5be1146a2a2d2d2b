/*
 * Turns the invite screen's requests into API calls and routes each result back to the attached
 * view. An invitation posts a multipart form and reports the receiver id on success; a friend
 * search sends the league, keyword and page as query parameters and passes the returned list on.
 * Both run through RxUtilities.async with loading callbacks, and only one search is kept alive at
 * a time.
 */
package com.renvato.fantasy.global.league.leagueDetail.inviteFriend;

import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.share_preferences.AppPreferences;
import com.renvato.common.presenters.BaseDataPresenter;
import com.renvato.di.AppComponent;
import com.renvato.listeners.ApiCallback;
import com.renvato.models.PagingResponse;
import com.renvato.models.responses.FriendResponse;
import com.renvato.models.responses.InviteResponse;
import com.renvato.utilities.RxUtilities;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

class InviteFriendGlobalPresenter extends BaseDataPresenter<IInviteFriendGlobalView> implements IInviteFriendGlobalPresenter<IInviteFriendGlobalView> {
    /** The friend search last sent; a new search, refresh or page drops it if it is still pending. */
    private Disposable disposableGetFriends;

    InviteFriendGlobalPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void inviteFriend(Integer userId, Integer leagueId, Integer senderId) {
        // With no view attached, nothing is sent.
        getOptView().doIfPresent(view -> {
            // sender_id comes from the stored key_user_id preference, not from the userId
            // argument; receiver_id is the third argument.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("league_id", String.valueOf(leagueId))
                    .addFormDataPart("sender_id", String.valueOf(AppPreferences.getInstance(view.getAppActivity()).getInt("key_user_id")))
                    .addFormDataPart("receiver_id", String.valueOf(senderId))
                    .build();
            // Invites are added to the shared composite and never cancel one another, so several
            // can be in flight at once.
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().globalInviteFriends(body), new ApiCallback<InviteResponse>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(InviteResponse data) {
                    // The receiver id from the response, not the request argument, picks the row
                    // to mark.
                    view.inviteSuccess(data.getReceiverId());
                }

                @Override
                public void onError(String msg) {
                    view.showMessage(msg);
                }
            }));
        });
    }

    @Override
    public void getInviteFriends(Integer leagueId, String keyword, int page) {
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("league_id", String.valueOf(leagueId));
            params.put("keyword", keyword);
            params.put("page", String.valueOf(page));
            params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            // CompositeDisposable.remove also disposes, so a pending earlier search cannot deliver
            // a stale page into newer results.
            if (disposableGetFriends != null) {
                mCompositeDisposable.remove(disposableGetFriends);
            }
            disposableGetFriends = RxUtilities.async(view, dataModule.getApiService().globalGetInviteFriends(params), new ApiCallback<PagingResponse<FriendResponse>>() {
                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<FriendResponse> data) {
                    // Only the list inside the page wrapper is passed on; handling of an empty or
                    // null list is left to the view.
                    view.displayFriends(data.getData());
                }

                @Override
                public void onError(String msg) {
                    view.showMessage(msg);
                }
            });
            // Stored as well as added, so the next call can find it and drop it.
            mCompositeDisposable.add(disposableGetFriends);
        });
    }
}
