/*
 * Loads one team's statistics through the presenter and shows the team's rank and points above its
 * players, plus the budget for the team's owner only. mPlayers keeps the players in the order the
 * recycler shows, so onPointPerPlayerClicked can flip that order without another request. Before
 * displayTeamStatistic runs, mPlayers is empty and a flip shows nothing.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.v1.PlayerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.models.responses.TeamStatisticResponse;
import com.renvato.utilities.AppUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A team's rank, points and budget, and its players by season points; "point per player" turns
 * the order around.
 */
public class TeamStatisticFragment extends BaseMvpFragment<ITeamStatisticView, ITeamStatisticPresenter<ITeamStatisticView>> implements ITeamStatisticView {
    private static final String KEY_TEAM_ID = "key_team_id";

    ImageView ivRank;
    ExtTextView tvRankValue;
    ExtTextView tvRankLabel;
    ExtTextView tvPoints;
    ExtTextView tvBudget;
    View budget;
    ExtRecyclerView<PlayerResponse> rvStatistic;

    private int mTeamId;
    /**
     * Starts empty and is replaced by a copy of the players in each response.
     */
    private List<PlayerResponse> mPlayers = new ArrayList<>();

    public static Bundle newBundle(int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        return bundle;
    }

    @Override
    public ITeamStatisticPresenter<ITeamStatisticView> createPresenter() {
        return new TeamStatisticPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.team_statistic_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_statistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The adapter gets no callbacks, unlike the one in the squad picker.
        rvStatistic.adapter(new PlayerAdapter(getContext(), null, null)).build();
        presenter.getTeamStatistic(mTeamId);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        if (isVisible) rvStatistic.startLoading();
        else rvStatistic.stopLoading();
    }

    @Override
    public void displayTeamStatistic(TeamStatisticResponse response) {
        TeamResponse team = response.getTeam();
        tvRankValue.setText(String.valueOf(team.getRank()));
        tvRankLabel.setText(R.string.teamdetails_rank);
        ivRank.setImageResource(R.drawable.teamdetails_rank);
        tvPoints.setText(String.valueOf(team.getTotalPoint()));
        tvBudget.setText(getString(R.string.money_prefix, AppUtilities.getMoney(team.getCurrentBudget())));
        // The budget shows only when AppUtilities.isOwner matches the team's user id.
        budget.setVisibility(AppUtilities.isOwner(getContext(), team.getUserId()) ? View.VISIBLE : View.GONE);
        // A new list, so reversing it later leaves the response's own list in its original order.
        mPlayers = new ArrayList<>(response.getPlayers());
        // Cleared first so that a second response replaces the rows instead of adding to them.
        rvStatistic.clear();
        rvStatistic.addItems(mPlayers);
    }

    void onPointPerPlayerClicked() {
        // Reverses in place, so two taps restore the server's order.
        Collections.reverse(mPlayers);
        rvStatistic.clear();
        // A fresh copy goes to the recycler, so whatever it keeps is a list separate from
        // mPlayers, which the next tap reverses again.
        rvStatistic.addItems(new ArrayList<>(mPlayers));
    }
}
