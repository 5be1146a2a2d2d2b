/*
 * Shows one playday's global ranking as a paged, pull-to-refresh list inside a
 * PlaydayRankingFragment parent. Team, league and round ids arrive as arguments and are read in
 * onCreate. The list is wired in onViewCreated, and the first page is requested on the first
 * onResume. The load-more and refresh listeners move currentPage and call fetchData, which
 * forwards to the presenter. The presenter calls back displayRanking to append rows and
 * displayHighlight to hand the user's team to the parent, but the parent only gets it while this
 * tab is marked visible.
 */
package com.renvato.fantasy.global.globalRanking.perPlaydayTab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenvelio.interfaces.Optional;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.globalRanking.adapter.GlobalRankingV2TabAdapter;
import com.renvato.fantasy.global.globalRanking.perPlayday.PlaydayRankingFragment;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

/**
 * Global Ranking By PlayDay Tab Fragment
 */

public class PlaydayTabFragment extends BaseMvpFragment<IPlaydayTabView, IPlaydayTabPresenter<IPlaydayTabView>>
        implements IPlaydayTabView {
    //=================================================
    //              Constants
    //=================================================
    private static final String KEY_TEAM_ID = "teamId";
    /**
     * Argument keys written by getInstance and read back in onCreate; both sides must use the same
     * strings.
     */
    private static final String KEY_LEAGUE_ID = "leagueId";
    private static final String KEY_ROUND_ID = "roundId";

    //=================================================
    //              Variable
    //=================================================
    //-------------------------------------------------
    //              View
    //-------------------------------------------------
    @BindView(R.id.globalRankingV2List)
    ExtRecyclerView<TeamResponse> mGlobalRankingList;

    /**
     * Built in onCreate, so it already exists when onViewCreated attaches it to the list.
     */
    private GlobalRankingV2TabAdapter adapter;
    /**
     * Cast from the parent fragment in onAttach and used to show the highlighted team.
     */
    private PlaydayRankingFragment parentFragment;

    /**
     * Last highlighted team from the presenter, kept even while the tab is hidden so
     * getHighlightTeam can return it later.
     */
    private TeamResponse teamHighlight;

    private int teamId;
    /**
     * One-based page counter. For example, two load-more calls take it from 1 to 3, and a refresh
     * puts it back to 1.
     */
    private int currentPage = 1;
    private int leagueId;
    private int roundId;

    /**
     * Set from outside through setVisible; it decides whether displayHighlight forwards to the
     * parent.
     */
    private boolean isVisible;
    /**
     * Becomes true on the first onResume, so the initial fetch happens only once per fragment
     * instance.
     */
    private boolean firstLoad;

    //=================================================
    //             Function
    //=================================================
    //-------------------------------------------------
    //              SetupView
    //-------------------------------------------------
    public static PlaydayTabFragment getInstance(Integer teamId, Integer leagueId, Integer roundId) {
        // putInt unboxes each Integer, so a null id throws NullPointerException here.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_ROUND_ID, roundId);

        PlaydayTabFragment fragment = new PlaydayTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //-------------------------------------------------
    //              Life Cycle Fragment
    //-------------------------------------------------
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the fragment to be nested in a PlaydayRankingFragment; any other parent type
        // fails the cast with ClassCastException.
        parentFragment = (PlaydayRankingFragment) getParentFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int padding = getResources().getDimensionPixelSize(R.dimen.cr4_padding_medium);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.cr4_padding_big);


        mGlobalRankingList.hasFixedSize(true);
        mGlobalRankingList.adapter(adapter);
        mGlobalRankingList.loadingLayout(R.layout.paging_item_loading_white);
        // Each scroll-to-end asks for the next page; the rows that come back are appended by
        // displayRanking.
        mGlobalRankingList.loadMoreListener(() -> {
            currentPage++;
            fetchData(currentPage);
        });
        // Refresh restarts at page 1 and empties the list, so the new response replaces the old
        // rows instead of adding to them.
        mGlobalRankingList.refreshListener(() -> {
            currentPage = 1;
            fetchData(currentPage);
            mGlobalRankingList.clear();
        });
        // Side and bottom padding with clipping turned off lets rows scroll under the padded area,
        // so the last row is not hidden behind the bottom edge.
        mGlobalRankingList.getRecyclerView().setPadding(padding, 0, padding, bottomPadding);
        mGlobalRankingList.getRecyclerView().setClipToPadding(false);
        mGlobalRankingList.getRecyclerView().setClipChildren(false);

        mGlobalRankingList.build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, for example returning from the point screen, do not reload; data only
        // changes through refresh or load-more.
        if (!firstLoad) {
            firstLoad = true;
            fetchData(currentPage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key falls back to -1, which makes fetchData skip the request. With no
        // arguments at all, the ids keep the int default 0.
        Optional.from(getArguments()).doIfPresent(data -> {
            teamId = data.getInt(KEY_TEAM_ID, -1);
            leagueId = data.getInt(KEY_LEAGUE_ID, -1);
            roundId = data.getInt(KEY_ROUND_ID, -1);
        });
        adapter = new GlobalRankingV2TabAdapter(requireContext(), this::gotoPointScreen, true);
    }

    @Nullable
    @Override
    public IPlaydayTabPresenter<IPlaydayTabView> createPresenter() {
        return new PlaydayTabPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.global_league_fragment_v2_item;
    }

    //-------------------------------------------------
    //              Override Function MVP View
    //-------------------------------------------------
    @Override
    public void showLoadingPagingListView(boolean isShow) {
        // The list field is null after unbinding, so a loading callback that arrives late does
        // nothing.
        Optional.from(mGlobalRankingList).doIfPresent(ranking -> {
            if (isShow) {
                mGlobalRankingList.startLoading();
            } else {
                mGlobalRankingList.stopLoading();
            }
        });
    }

    @Override
    public void displayRanking(List<TeamResponse> responses) {
        // Appends rather than replaces, which is why refresh clears the list itself.
        mGlobalRankingList.addItems(responses);
    }

    @Override
    public void displayRanking() {
    }

    @Override
    public void displayHighlight(TeamResponse currentTeam) {
        teamHighlight = currentTeam;
        // While hidden, the team is only stored, and the parent keeps whatever highlight it
        // already shows.
        if (isVisible) {
            parentFragment.setHighlight(currentTeam, true);
        }
    }

    @Override
    public TeamResponse getHighlightTeam() {
        return teamHighlight;
    }

    //-------------------------------------------------
    //              Override Function Callback
    //-------------------------------------------------
    @Override
    public void fetchData(int page) {
        // Requests stop only for the -1 league sentinel from onCreate; team and round are sent as
        // they are.
        if (leagueId != -1) {
            presenter.getRankingPerPlayDay(teamId, leagueId, roundId, page);
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void gotoPointScreen(TeamResponse currentTeam) {
        // Opens the point pitch screen in a standalone activity for the tapped team and that
        // team's league.
        AloneFragmentActivity.with(this)
                .parameters(PointPitchViewGlobalFragment.newBundle(currentTeam, currentTeam.getLeague()))
                .start(PointPitchViewGlobalFragment.class);
    }
}
