/*
 * Shows one tab of the global ranking: a horizontal strip of game weeks above a paged ranking
 * list. On the first resume it asks the presenter for the game weeks; onGetGameWeekSuccess fills
 * the strip, records the current game week and triggers fetchData, which requests the page held in
 * currentPage. Load-more, pull-to-refresh and a game week tap all reset or advance currentPage and
 * call fetchData again, while the presenter answers through displayRanking and displayHighlight.
 * The highlighted team is cached here and forwarded to the parent fragment only while this tab is
 * marked visible.
 */
package com.renvato.fantasy.global.globalRanking.V2Tab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.zenvelio.interfaces.Optional;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.globalRanking.adapter.GlobalRankingV2TabAdapter;
import com.renvato.fantasy.global.globalRanking.v2.GlobalRankingV2Fragment;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public class GlobalRankingV2TabFragment
        extends BaseMvpFragment<IGlobalRankingV2TabView, IGlobalRankingV2TabPresenter<IGlobalRankingV2TabView>>
        implements IGlobalRankingV2TabView {
    private static final String KEY_LEAGUE_ID = "leagueId";
    private static final String KEY_TAB_INDEX = "tabIndex";
    private static final String KEY_TEAM_ID = "teamId";
    private static final String KEY_CURRENT_GAME_WEEK = "current_game_week";

    /**
     * Set through setVisible; decides whether displayHighlight forwards the team to the parent.
     */
    private boolean isVisible;
    private int leagueId;
    private int tabIndex;
    /**
     * -1 when no game week was given, which then matches the "all" entry the presenter prepends.
     */
    private int currentGameWeekId;
    /**
     * True once the game week request has been sent; it keeps later resumes from reloading the
     * strip.
     */
    private boolean firstLoad;
    private int teamId;
    private TeamResponse teamHighlight;
    private GameWeekOptionsAdapter gameWeekAdapter;
    private GlobalRankingV2TabAdapter adapter;
    private GlobalRankingV2Fragment parentFragment;
    /**
     * 1-based page index sent to the presenter; reset to 1 on refresh and on a game week change.
     */
    private int currentPage = 1;
    /**
     * Null until a game week is picked; fetchData does nothing while it is null.
     */
    private GameWeekResponse currentGameWeek;

    @BindView(R.id.rvGameWeek)
    RecyclerView mRvGameWeek;
    @BindView(R.id.globalRankingV2List)
    ExtRecyclerView<TeamResponse> mGlobalRankingList;

    public static GlobalRankingV2TabFragment getInstance(Integer leagueId,
                                                         Integer teamId,
                                                         Integer tabIndex,
                                                         @Nullable Integer currentGameWeekId) {
        Bundle args = new Bundle();
        args.putInt(KEY_LEAGUE_ID, leagueId);
        args.putInt(KEY_TAB_INDEX, tabIndex);
        args.putInt(KEY_TEAM_ID, teamId);
        // The key is left out when null, so onCreate reads the -1 default.
        if (currentGameWeekId != null) {
            args.putInt(KEY_CURRENT_GAME_WEEK, currentGameWeekId);
        }
        GlobalRankingV2TabFragment fragment = new GlobalRankingV2TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.global_league_fragment_v2_item;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the parent is a GlobalRankingV2Fragment; any other parent throws
        // ClassCastException here.
        parentFragment = (GlobalRankingV2Fragment) getParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Game weeks load once per fragment instance, on the first resume, after onCreate has read
        // teamId and currentGameWeekId.
        if (!firstLoad) {
            firstLoad = true;
            presenter.getGlobalGameWeek(teamId, currentGameWeekId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to -1; with no arguments bundle at all every id stays at the int
        // default 0.
        Optional.from(getArguments()).doIfPresent(bundle -> {
            teamId = bundle.getInt(KEY_TEAM_ID, -1);
            leagueId = bundle.getInt(KEY_LEAGUE_ID, -1);
            tabIndex = bundle.getInt(KEY_TAB_INDEX, -1);
            currentGameWeekId = bundle.getInt(KEY_CURRENT_GAME_WEEK, -1);
        });

        gameWeekAdapter = new GameWeekOptionsAdapter();
        gameWeekAdapter.setOnItemClickListener(this::onSelectGameWeek);
        // Row taps on the ranking open the point screen for that team.
        adapter = new GlobalRankingV2TabAdapter(requireContext(), this::gotoPointScreen, false);
        adapter.setLoadingLayout(R.layout.paging_item_loading_white);
    }

    @Override
    public IGlobalRankingV2TabPresenter<IGlobalRankingV2TabView> createPresenter() {
        return new GlobalRankingV2TabPresenter(getAppComponent());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int padding = getResources().getDimensionPixelSize(R.dimen.cr4_padding_medium);
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.cr4_padding_big);

        mGlobalRankingList.hasFixedSize(true);
        mGlobalRankingList.adapter(adapter);
        mGlobalRankingList.loadingLayout(R.layout.paging_item_loading_white);
        // Load-more advances to the next page; displayRanking appends the results.
        mGlobalRankingList.loadMoreListener(() -> {
            currentPage++;
            fetchData();
        });

        mGlobalRankingList.refreshListener(() -> {
            // Refresh empties the list and starts again from page 1; the presenter cancels any
            // earlier ranking request when the page is 1.
            mGlobalRankingList.clear();
            currentPage = 1;
            fetchData();
        });
        mGlobalRankingList.getRecyclerView().setPadding(padding, 0, padding, paddingBottom);
        // Clipping is turned off so rows scroll through the padding instead of being cut at its
        // edge.
        mGlobalRankingList.getRecyclerView().setClipToPadding(false);
        mGlobalRankingList.getRecyclerView().setClipChildren(false);
        mGlobalRankingList.build();

        mRvGameWeek.setAdapter(gameWeekAdapter);
        SnapHelper startSnapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles the strip after a fling so that the game week nearest the
        // center snaps to it.
        startSnapHelper.attachToRecyclerView(mRvGameWeek);
    }

    @Override
    public void showLoadingPagingListView(boolean isShowing) {
        // Guards against calls after the bindings are cleared, when the list field is null.
        Optional.from(mGlobalRankingList).doIfPresent(v -> {
            if (isShowing) {
                mGlobalRankingList.startLoading();
            } else {
                mGlobalRankingList.stopLoading();
            }
        });
    }

    @Override
    public void displayRanking(List<TeamResponse> list) {
        // Appends rather than replaces; callers clear the list first when they start over at page
        // 1.
        mGlobalRankingList.addItems(list);
    }

    @Override
    public void displayRanking() {

    }

    @Override
    public void displayHighlight(TeamResponse team) {
        teamHighlight = team;
        // While hidden the team is only cached; getHighlightTeam returns it later.
        if (isVisible) {
            parentFragment.setHighlight(team);
        }
    }

    @Override
    public void fetchData() {
        // Skips the request when no league id was passed or no game week is chosen yet.
        if (leagueId != -1 && currentGameWeek != null) {
            presenter.getRanking(leagueId, currentGameWeek.getId(), tabIndex, currentPage);
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public void gotoPointScreen(TeamResponse team) {
        // Opens the point pitch screen in its own activity for the tapped team and its league.
        Bundle bundle = PointPitchViewGlobalFragment.newBundle(team, team.getLeague());
        AloneFragmentActivity.with(this)
                .parameters(bundle)
                .start(PointPitchViewGlobalFragment.class);
    }

    @Override
    public void onGetGameWeekSuccess(List<GameWeekResponse> gameWeekResponses, GameWeekResponse currentGameWeek, int position) {
        // The field is set for any position inside the list, including position 0, which is
        // either the "all" entry or no match.
        gameWeekAdapter.setNewInstance(gameWeekResponses);
        // Example: a stored id of 12 found at index 3 of [all, w10, w11, w12] scrolls the strip to
        // index 3.
        if (position >= 0 && position < gameWeekResponses.size()) {
            this.currentGameWeek = currentGameWeek;
            mRvGameWeek.scrollToPosition(position);
        }
        // This checks the parameter, not the field; when no game week matched it is null and no
        // ranking request is sent.
        if (currentGameWeek != null) {
            fetchData();
        }
    }

    @Override
    public void onGetGameWeekFailed(String errorMessage) {

    }

    @Override
    public TeamResponse getHighlightTeam() {
        return teamHighlight;
    }

    private void onSelectGameWeek(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A tap on a null item is ignored.
        if (gameWeekAdapter.getItem(position) != null) {
            currentGameWeek = gameWeekAdapter.getItem(position);
            currentGameWeekId = currentGameWeek.getId();
            // Switching game week restarts paging: page 1, an empty list, the new selection
            // highlight, then a fresh request.
            currentPage = 1;
            mGlobalRankingList.clear();
            gameWeekAdapter.setItemSelectedById(currentGameWeekId);
            fetchData();
        }
    }
}
