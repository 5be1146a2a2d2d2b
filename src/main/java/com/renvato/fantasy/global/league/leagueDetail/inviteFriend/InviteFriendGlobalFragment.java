/*
 * Lets a user search for friends and invite them to the league passed in at creation. Typing a
 * query or refreshing loads page 1 through the presenter, reaching the end of the list loads the
 * next page, and each returned page is appended to the adapter. Tapping invite sends a request
 * unless the league is full; on success the matching row is marked invited and a LeagueEvent is
 * posted on the bus. All three search paths share the page counter and the league.
 */
package com.renvato.fantasy.global.league.leagueDetail.inviteFriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.StringUtils;
import com.renvato.adapters.InviteFriendAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.FriendResponse;
import com.renvato.models.responses.LeagueResponse;

import java.util.List;

public class InviteFriendGlobalFragment extends BaseMvpFragment<IInviteFriendGlobalView, IInviteFriendGlobalPresenter<IInviteFriendGlobalView>> implements IInviteFriendGlobalView {

    @BindView(R.id.svSearch)
    SearchView svSearchView;
    @BindView(R.id.rvFriend)
    ExtRecyclerView<FriendResponse> rvFriend;

    /**
     * Bundle key written by newInstance and read back by getDataFromBundle; both must use the same
     * string.
     */
    private static final String LEAGUE_RESPONSE = "league_response";

    private LeagueResponse mLeagueResponse;
    private InviteFriendAdapter mInviteFriendAdapter;
    /**
     * One-based page of the current search; new searches and refreshes reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;

    public static InviteFriendGlobalFragment newInstance(LeagueResponse response) {
        Bundle args = new Bundle();
        args.putSerializable(LEAGUE_RESPONSE, response);
        InviteFriendGlobalFragment fragment = new InviteFriendGlobalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialized() {
        super.initialized();
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataFromBundle();
    }

    @Override
    public IInviteFriendGlobalPresenter<IInviteFriendGlobalView> createPresenter() {
        return new InviteFriendGlobalPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.invite_friend_global_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.global_leagues_cr4;
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void displayFriends(List<FriendResponse> data) {
        // Appends only when both the adapter and the page are non-null, so pages accumulate rather
        // than replace each other.
        BiOptional.from(mInviteFriendAdapter, data).doIfBothPresent(DefaultAdapter::addItems);
        // The empty message appears only when the page is empty and nothing was listed before; an
        // empty later page leaves earlier rows in place.
        if (CollectionUtils.isNullOrEmpty(data) && mInviteFriendAdapter.getItemCount() == 0) {
            rvFriend.displayMessage();
        }
    }

    @Override
    public void showLoadingPagingListView(boolean isShown) {
        Optional.from(rvFriend).doIfPresent(extRecyclerView -> {
            if (isShown)
                extRecyclerView.startLoading();
            else
                extRecyclerView.stopLoading();
        });
    }

    @Override
    public void inviteSuccess(Integer receivedId) {
        // Marks the first row whose id matches the confirmed receiver; if none matches, nothing
        // changes, but the list is still redrawn and the event is still sent.
        List<FriendResponse> lstResponses = mInviteFriendAdapter.getDataSet();
        for (FriendResponse response : lstResponses) {
            if (response.getId().equals(receivedId)) {
                response.setInvited(true);
                break;
            }
        }
        mInviteFriendAdapter.notifyDataSetChanged();
        bus.send(new LeagueEvent(4));
    }

    private void initView() {
        mInviteFriendAdapter = new InviteFriendAdapter(getContext(), item -> {

            }, item -> {
            if (mLeagueResponse != null) {
                // Compares the counts with equals, so a league at 20 of 20 members shows the
                // message instead of sending a request.
                if (mLeagueResponse.getCurrentNumberOfUser().equals(mLeagueResponse.getNumberOfUser())) {
                    showMessage(getString(R.string.message_unable_to_invite_friend));
                } else {
                    // The friend's id goes in the third argument, which the presenter sends as the
                    // receiver.
                    presenter.inviteFriend(mLeagueResponse.getUserId(), mLeagueResponse.getId(), item.getId());
                }
            }
        }, false);
        // Starts with the empty-state message shown, since no search has run yet.
        rvFriend.adapter(mInviteFriendAdapter)
                .displayMessage()
                .refreshListener(() -> {
                    // A refresh with an empty search box only restores the message and stops the
                    // spinner; no request is sent.
                    if (TextUtils.isEmpty(svSearchView.getSearchView().getEditableText().toString().trim())) {
                        rvFriend.displayMessage();
                        rvFriend.stopLoading();
                        return;
                    }
                    Optional.from(rvFriend).doIfPresent(ExtRecyclerView::clear);
                    page = 1;
                    presenter.getInviteFriends(mLeagueResponse.getId(), svSearchView.getSearchView().getText().toString().trim(), page);
                }).loadMoreListener(() -> {
            // page advances before the check and is not stepped back when loading is skipped; for
            // example, with 7 rows page goes from 1 to 2, and 7 < 10 returns early.
            page++;
            // skip loading when fewer items than a full set of pages are shown
            if (rvFriend.getAdapter().getItemCount() < page * 5) {
                return;
            }
            presenter.getInviteFriends(mLeagueResponse.getId(), svSearchView.getSearchView().getText().toString().trim(), page);
        }).build();

        svSearchView.setSearchConsumer(s -> onPerformSearch(s.trim()));
    }

    private void onPerformSearch(String query) {
        if (TextUtils.isEmpty(query.trim())) {
            rvFriend.clear();
            rvFriend.displayMessage();
            svSearchView.getSearchView().clearFocus();
            return;
        }
        page = 1;
        rvFriend.clear();
        rvFriend.startLoading();
        rvFriend.setVisibility(StringUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
        presenter.getInviteFriends(mLeagueResponse.getId(), query, page);
    }

    private void getDataFromBundle() {
        // Requires the fragment to have been built with newInstance; without arguments,
        // getArguments() returns null and this line throws.
        mLeagueResponse = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
    }
}
