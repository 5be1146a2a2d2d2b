/*
 * Shows a league's team ranking as three-column rows and opens a team's detail screen when a row
 * is opened. newInstance stores the league as a serializable argument, and onCreate reads it back.
 * Its id drives every presenter request. initialized builds the adapter and the list, then loads
 * once, and pull-to-refresh repeats the same clear-and-fetch. The presenter answers through
 * displayRanking with the rows and through showLoadingPagingListView to toggle the list's spinner.
 */
package com.renvato.fantasy.fragments.leagues.league_details.ranking;

import android.os.Bundle;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.ThreeColumnAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.TeamDetailFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.RankingResponse;

import java.util.List;

/**
 * Ranking of the teams of a league: rank, team, points.
 */
public class RankingFragment extends BaseMvpFragment<IRankingView, IRankingPresenter<IRankingView>> implements IRankingView {
    /**
     * newInstance and onCreate must use this same key, or the league read in onCreate is null.
     */
    private static final String KEY_LEAGUE = "key_league";

    ExtRecyclerView<RankingResponse> rvRanking;

    private LeagueResponse mLeague;
    private ThreeColumnAdapter<RankingResponse> mAdapter;

    public static RankingFragment newInstance(LeagueResponse league) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_LEAGUE, league);
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IRankingPresenter<IRankingView> createPresenter() {
        return new RankingPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.ranking_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets arguments, so there is no null check here.
        mLeague = (LeagueResponse) getArguments().getSerializable(KEY_LEAGUE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // Each row is three strings, for example rank 2, a team named Lions and 15 points give
        // {"2", "Lions", "15"}.
        mAdapter = new ThreeColumnAdapter<>(getContext(), ranking -> new CharSequence[]{
                String.valueOf(ranking.getRank()), ranking.getTeam().getName(), String.valueOf(ranking.getPoint())});
        // Opening a row starts a standalone activity hosting TeamDetailFragment for that row's
        // team id.
        mAdapter.setOpenConsumer(ranking -> AloneFragmentActivity.with(this)
                .parameters(TeamDetailFragment.newBundle(ranking.getTeam().getId())).start(TeamDetailFragment.class));
        // The adapter has to be attached before the first refresh, because displayRanking adds
        // rows to mAdapter.
        rvRanking.adapter(mAdapter).refreshListener(this::refresh).build();
        refresh();
    }

    private void refresh() {
        // displayRanking only appends, so clearing first is what makes a refresh replace the rows
        // instead of duplicating them.
        rvRanking.clear();
        presenter.getRanking(mLeague.getId());
    }

    @Override
    public void displayRanking(List<RankingResponse> data) {
        // A null list adds nothing, and a null or empty list both show the list's empty message.
        Optional.from(data).doIfPresent(mAdapter::addItems);
        if (CollectionUtils.isNullOrEmpty(data)) {
            rvRanking.displayMessage();
        }
    }

    @Override
    public void showLoadingPagingListView(boolean isShown) {
        // When rvRanking is null, the loading state is ignored.
        Optional.from(rvRanking).doIfPresent(extRecyclerView -> {
            if (isShown)
                extRecyclerView.startLoading();
            else
                extRecyclerView.stopLoading();
        });
    }
}
