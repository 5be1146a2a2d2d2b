/*
 * Lists friends who can be invited to the league, page by page and filtered by a search keyword,
 * and sends invitations either for a single friend straight away or for all ticked friends at
 * once. page and keyword hold the current query. refresh resets to page 1, clears the ticks and
 * the list and asks the presenter again, while load-more asks for the next page. The presenter's
 * results are appended in displayFriends, and each successful invitation marks that friend as
 * invited, unticks it and posts a LeagueEvent.
 */
package com.renvato.fantasy.fragments.leagues.league_details.invite_friends;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.InviteFriendAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.searchs.v1.SearchView;
import com.renvato.events.LeagueEvent;
import com.renvato.fantasy.R;
import com.renvato.models.responses.FriendResponse;
import com.renvato.models.responses.LeagueResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends found by a search; the ticked ones are invited to the league together.
 */
public class InviteFriendFragment extends BaseMvpFragment<IInviteFriendView, IInviteFriendPresenter<IInviteFriendView>> implements IInviteFriendView {
    private static final String KEY_LEAGUE = "key_league";

    ExtRecyclerView<FriendResponse> rvFriend;
    SearchView svSearch;
    LinearLayout llInvite;

    private LeagueResponse mLeague;
    private InviteFriendAdapter mAdapter;
    /**
     * Page number last requested, counting from 1; reset by refresh and raised by load-more.
     */
    private int page = 1;
    /**
     * Trimmed search text; when empty, the presenter sends no keyword.
     */
    private String keyword = "";

    public static InviteFriendFragment newInstance(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        InviteFriendFragment fragment = new InviteFriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IInviteFriendPresenter<IInviteFriendView> createPresenter() {
        return new InviteFriendPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.invite_friend_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The first callback only refreshes the invite bar; the second invites the friend it is
        // given at once.
        mAdapter = new InviteFriendAdapter(getContext(), friend -> updateInviteBar(),
                friend -> presenter.inviteFriend(friend.getId(), mLeague.getId()), true);
        rvFriend.adapter(mAdapter)
                .refreshListener(this::refresh)
                .loadMoreListener(() -> {
                    // A short list means the last page has arrived: if NUMBER_PER_PAGE were 20,
                    // page 2 holding 35 items is under 40, so loading stops instead of asking for
                    // page 3.
                    if (mAdapter.getItemCount() < page * ExtPagingListView.NUMBER_PER_PAGE) {
                        rvFriend.stopLoading();
                        return;
                    }
                    page++;
                    presenter.getInviteFriends(mLeague.getId(), keyword, page);
                }).build();
        svSearch.setSearchConsumer(s -> {
            // Each search restarts from page 1 with the trimmed text.
            keyword = s.trim();
            refresh();
        });
        updateInviteBar();
        refresh();
    }

    private void refresh() {
        page = 1;
        // Ticks are dropped because the rows they belong to are about to be cleared.
        mAdapter.getSelected().clear();
        updateInviteBar();
        rvFriend.clear();
        presenter.getInviteFriends(mLeague.getId(), keyword, page);
    }

    private void updateInviteBar() {
        llInvite.setVisibility(mAdapter.getSelected().isEmpty() ? View.GONE : View.VISIBLE);
    }

    void onClickInvite() {
        // The selected set is copied first, since inviteSuccess removes entries from it.
        for (FriendResponse friend : new ArrayList<>(mAdapter.getSelected())) {
            presenter.inviteFriend(friend.getId(), mLeague.getId());
        }
    }

    @Override
    public void displayFriends(List<FriendResponse> friends) {
        // Pages are appended rather than replaced; refresh clears the list beforehand.
        Optional.from(friends).doIfPresent(mAdapter::addItems);
        // The empty message appears only when nothing arrived and the list was already empty, so
        // an empty later page leaves earlier results in view.
        if (CollectionUtils.isNullOrEmpty(friends) && mAdapter.getItemCount() == 0) {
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
    public void inviteSuccess(Integer friendId) {
        // Every row with that id is marked, not just the first one.
        for (FriendResponse friend : mAdapter.getDataSet()) {
            if (friend.getId().equals(friendId)) {
                friend.setInvited(true);
                mAdapter.getSelected().remove(friend);
            }
        }
        // The whole list is redrawn, because the positions of the changed rows are not tracked.
        mAdapter.notifyDataSetChanged();
        updateInviteBar();
        bus.send(new LeagueEvent(4));
    }
}
