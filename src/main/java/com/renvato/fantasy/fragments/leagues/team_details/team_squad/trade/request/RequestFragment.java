/*
 * Lists a team's trade requests in one direction, BY_YOU or TO_YOU, with paging and pull to
 * refresh, and opens ProposalReviewFragment for a tapped row. mPage tracks the last page asked
 * for: refresh resets it to 1 and clears the list, load-more moves it on by one, and displayTrades
 * appends whatever the presenter returns. A TradeEvent, sent after a proposal is made or after a
 * decision or cancel succeeds, reloads the list from page 1. For BY_YOU, the presenter's quota
 * figures are passed on to the parent TradeRequestFragment.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.request;

import android.os.Bundle;

import com.zenvelio.collection.CollectionUtils;
import com.renvato.adapters.ThreeColumnAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.TradeEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.TradeRequestFragment;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.trade.proposal_reveiew.ProposalReviewFragment;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TradeResponse;

import java.util.List;

/**
 * One page of a team's trade requests, by the team or to it; a row opens its review.
 */
public class RequestFragment extends BaseMvpFragment<IRequestView, IRequestPresenter<IRequestView>> implements IRequestView {
    /**
     * Direction of the list, passed in as selected and forwarded unchanged to the presenter.
     */
    public static final int BY_YOU = 0;
    public static final int TO_YOU = 1;
    private static final String KEY_SELECTED = "key_selected";
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_TEAM_ID = "key_team_id";

    ExtRecyclerView<TradeResponse> rvRequest;

    private int mSelected;
    private int mLeagueId;
    private int mTeamId;
    /**
     * Last page requested; it starts at 1 to match the first load.
     */
    private int mPage = 1;

    public static RequestFragment newInstance(int selected, int leagueId, int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SELECTED, selected);
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_TEAM_ID, teamId);
        RequestFragment fragment = new RequestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IRequestPresenter<IRequestView> createPresenter() {
        return new RequestDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.request_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelected = getArguments().getInt(KEY_SELECTED);
        mLeagueId = getArguments().getInt(KEY_LEAGUE_ID);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Each row shows the proposing team, the team asked and the status name, with blank text
        // for a missing team or an unknown status.
        ThreeColumnAdapter<TradeResponse> adapter = new ThreeColumnAdapter<TradeResponse>(getContext(), trade -> new CharSequence[]{
                nameOf(trade.getTeam()), nameOf(trade.getToTeam()), statusOf(trade.getStatus())}) {
            @Override
            protected void onBindViewHolder(DefaultHolder holder, TradeResponse item, int position) {
                super.onBindViewHolder(holder, item, position);
                // The listener is set on every bind, so a recycled row opens the trade it
                // currently shows.
                holder.itemView.setOnClickListener(v -> openReview(item));
            }
        };
        rvRequest.adapter(adapter).refreshListener(this::refresh)
                .loadMoreListener(() -> presenter.getTradeRequests(mSelected, mLeagueId, mTeamId, ++mPage)).build();
        // Reloads when a trade is made, decided or cancelled on the other screens.
        onEvent(TradeEvent.class, event -> refresh());
        refresh();
    }

    private void refresh() {
        // Resetting the page before the request makes load-more count up from page 1 again.
        mPage = 1;
        rvRequest.clear();
        presenter.getTradeRequests(mSelected, mLeagueId, mTeamId, mPage);
    }

    private String nameOf(TeamResponse team) {
        return team == null ? "" : team.getName();
    }

    private String statusOf(int status) {
        String[] statuses = getResources().getStringArray(R.array.teamdetails_trade_statuses);
        // A status outside the array, whether negative or too large, shows as empty text.
        return status >= 0 && status < statuses.length ? statuses[status] : "";
    }

    private void openReview(TradeResponse trade) {
        // The review gets this fragment's team id, which decides there whether the trade counts as
        // made by you.
        AloneFragmentActivity.with(this).parameters(ProposalReviewFragment.newBundle(mLeagueId, mTeamId, trade))
                .start(ProposalReviewFragment.class);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        if (isVisible) rvRequest.startLoading();
        else rvRequest.stopLoading();
    }

    @Override
    public void displayTrades(List<TradeResponse> response) {
        rvRequest.addItems(response);
        // The empty message shows only for an empty first page; an empty later page just ends the
        // list.
        if (mPage == 1 && CollectionUtils.isNullOrEmpty(response)) {
            rvRequest.displayMessage();
        }
    }

    @Override
    public void displayTradeRequestLeftDisplay(String tradeRequestLeftDisplay, int pendingTradeRequest, int currentTradeRequest, int maxTradeRequest) {
        // Only the requests made by the team count against its quota.
        if (mSelected == BY_YOU && getParentFragment() instanceof TradeRequestFragment) {
            ((TradeRequestFragment) getParentFragment()).displayTradeRequestLeft(tradeRequestLeftDisplay, pendingTradeRequest, maxTradeRequest);
        }
    }

    @Override
    public void stopLoading() {
        rvRequest.stopLoading();
    }
}
