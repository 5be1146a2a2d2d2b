/*
 * Loads pages of invitable friends for a league and sends invitations one friend at a time.
 * getInviteFriends builds query parameters from the league, an optional keyword and the page, and
 * keeps only its latest request. inviteFriend posts a multipart form and, on success, reports the
 * receiver id from the response so the view can mark that friend. List loading drives the list's
 * own indicator, while invitations use the screen-wide one.
 */
package com.renvato.fantasy.fragments.leagues.league_details.invite_friends;

import android.text.TextUtils;

import com.zenvelio.customview.listview.ExtPagingListView;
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

/**
 * Finds friends who may be invited to a league and invites them one by one.
 */
class InviteFriendPresenter extends BaseDataPresenter<IInviteFriendView> implements IInviteFriendPresenter<IInviteFriendView> {

    /** The list request last sent; a new search, refresh or page drops it if it is still pending. */
    private Disposable disposableGetFriends;

    InviteFriendPresenter(AppComponent appComponent) {
        super(appComponent);
    }

    @Override
    public void getInviteFriends(int leagueId, String keyword, int page) {
        getOptView().doIfPresent(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("league_id", String.valueOf(leagueId));
            // An empty keyword lists every friend.
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keyword", keyword);
            }
            // per_page uses the same constant as the fragment's load-more check, so a full page
            // there means more may follow.
            params.put("page", String.valueOf(page));
            params.put("per_page", String.valueOf(ExtPagingListView.NUMBER_PER_PAGE));
            if (disposableGetFriends != null) {
                // CompositeDisposable.remove also disposes, so an earlier search still in flight
                // is cancelled and cannot append stale friends after the new results; if it has
                // already finished, this only drops it from the set.
                mCompositeDisposable.remove(disposableGetFriends);
            }
            disposableGetFriends = RxUtilities.async(view, dataModule.getApiService().getInviteFriends(params), new ApiCallback<PagingResponse<FriendResponse>>() {
                @Override
                public void onStart() {
                    view.showLoadingPagingListView(true);
                }

                @Override
                public void onComplete() {
                    view.showLoadingPagingListView(false);
                }

                @Override
                public void onSuccess(PagingResponse<FriendResponse> response) {
                    // Only the data list goes on; the fragment decides whether more pages exist
                    // from its item count.
                    view.displayFriends(response.getData());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            });
            mCompositeDisposable.add(disposableGetFriends);
        });
    }

    @Override
    public void inviteFriend(int friendId, int leagueId) {
        getOptView().doIfPresent(view -> {
            // The league and receiver ids travel as form fields, not in the URL.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("league_id", String.valueOf(leagueId))
                    .addFormDataPart("receiver_id", String.valueOf(friendId))
                    .build();
            // Invitations are not cancelled by later ones, so several can run at once when many
            // friends are ticked, each toggling the same loading indicator.
            mCompositeDisposable.add(RxUtilities.async(view, dataModule.getApiService().inviteFriend(body), new ApiCallback<InviteResponse>() {
                @Override
                public void onStart() {
                    view.showLoading(true);
                }

                @Override
                public void onComplete() {
                    view.showLoading(false);
                }

                @Override
                public void onSuccess(InviteResponse response) {
                    // The id comes from the server's response rather than from friendId, so the
                    // view marks whichever friend the server reports.
                    view.inviteSuccess(response.getReceiverId());
                }

                @Override
                public void onError(String message) {
                    view.showMessage(message);
                }
            }));
        });
    }
}
