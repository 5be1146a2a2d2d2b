/*
 * Screen showing a league's global points ranking as a paged, pull-to-refresh list with a filter
 * entry point. The league comes from the arguments, the list is built and page 1 requested in
 * initialized, and each page the presenter returns is appended in displayRanking. A
 * PointFilterEvent from the event bus replaces the current filter, clears the list, restarts from
 * page 1 and switches the header between the filter label and the game-week title. Tapping a team
 * opens its pitch view.
 */
package com.renvato.fantasy.global.league.leagueDetail.points;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.events.PointFilterEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.global.league.filtter.FilterGlobalFragment;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public class PointGlobalFragment extends BaseMvpFragment<IPointGlobalView, IPointGlobalPresenter<IPointGlobalView>> implements IPointGlobalView {
    private static final String LEAGUE_RESPONSE = "league_response";

    @BindView(R.id.globalLeagueInfoPointGlobal_img_filter)AppCompatImageView mImgFilter;
    @BindView(R.id.globalLeagueInfoPointGlobal_tv_gwRound)ExtTextView mTvRound;
    @BindView(R.id.globalLeagueInfoPointGlobal_tv_option)ExtTextView mTvOption;
    @BindView(R.id.globalLeagueInfoPointGlobal_rv_point)ExtRecyclerView<TeamResponse> mRvPoint;

    private LeagueResponse mLeagueResponse;
    private PointGlobalAdapter mAdapter;
    /**
     * Next page to request; reset to 1 by refresh and by a new filter, incremented by load-more.
     */
    private int page = 1;
    private PointFilterEvent mFilterEvent;
    /**
     * True once the header shows the game week taken from a result; cleared when the filter is
     * removed so the next page sets it again.
     */
    private boolean isSetGameWeekTitle;

    public static PointGlobalFragment newInstance(LeagueResponse leagueResponse) {
        Bundle args = new Bundle();
        args.putSerializable(LEAGUE_RESPONSE, leagueResponse);
        PointGlobalFragment fragment = new PointGlobalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus handler and every list request read the league's id, so the league is loaded
        // before the handler is registered.
        getDataFromBundle();
        registerBus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placeholder title until the first result supplies the real game-week round.
        mTvRound.setText(getString(R.string.format_game_week, "--"));
    }

    @Override
    protected void initialized() {
        super.initialized();
        initView();
        presenter.getListPoint(mLeagueResponse.getId(), page, mFilterEvent);
    }

    @Override
    public IPointGlobalPresenter<IPointGlobalView> createPresenter() {
        return new PointGlobalPresenter(getAppComponent());
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getResourceId() {
        return R.layout.global_league_point_global_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.global_leagues_cr4;
    }

    @OnClick(R.id.globalLeagueInfoPointGlobal_img_filter)
    void doFilter() {
        // With no filter chosen yet, the filter screen gets type -1 and null options.
        AloneFragmentActivity.with(this)
                .parameters(FilterGlobalFragment.newBundle(mFilterEvent != null ? mFilterEvent.getType() : -1,
                        mFilterEvent != null ? mFilterEvent.getOptions() : null, mLeagueResponse)).start(FilterGlobalFragment.class);
    }

    @Override
    public void displayRanking(List<TeamResponse> teamResponses) {
        // Only the first non-empty page after a reset sets the title, from the first team's game
        // week, showing "-" when that team has none; later pages are only appended.
        if (!CollectionUtils.isNullOrEmpty(teamResponses) && !isSetGameWeekTitle) {
            Optional.from(teamResponses.get(0)).doIfPresent((res) -> {
                isSetGameWeekTitle = true;
                mAdapter.setShowGwRound(true);
                mTvRound.setText(getString(R.string.format_game_week, res.getGameWeek() == null ? "-" : String.valueOf(res.getGameWeek().getRound())));
            });
        }
        mRvPoint.addItems(teamResponses);
    }

    private void registerBus() {
        onEvent(PointFilterEvent.class, (pointFilterEvent) -> {
            mFilterEvent = pointFilterEvent;
            page = 1;
            // Clears before requesting so page 1 of the new filter is not shown after rows from
            // the old one.
            mRvPoint.clear();
            presenter.getListPoint(mLeagueResponse.getId(), page, mFilterEvent);
            doHandleFilterOption(pointFilterEvent.getOptions());
        });
    }

    private void doHandleFilterOption(ExtKeyValuePair options) {
        if (options != null) {
            // Any active filter hides the game-week column and title; the option label depends on
            // the type, type 0 showing the option's value and types 1 and 2 its key.
            mAdapter.setShowGwRound(false);
            mTvRound.setVisibility(View.GONE);
            mImgFilter.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_filter_yellow));
            switch (mFilterEvent.getType()) {
                case 0:
                    mTvOption.setText(getString(R.string.from, options.getValue()));
                    break;
                case 1:
                case 2:
                    mTvOption.setText(getString(R.string.from_gameweek, options.getKey()));
                    break;
            }
        } else {
            // Back to the unfiltered total: reopening the title flag lets the next displayRanking
            // restore the game-week round.
            isSetGameWeekTitle = false;
            mAdapter.setShowGwRound(true);
            mTvRound.setVisibility(View.VISIBLE);
            mTvOption.setText(R.string.total);
            mImgFilter.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_filter_white));
        }
    }

    private void initView() {
        mAdapter = new PointGlobalAdapter(requireContext(), true, this::gotoPointScreen);
        mRvPoint.adapter(mAdapter)
                .refreshListener(() -> {
                    // Refresh reloads from page 1 with the current filter, dropping the loaded
                    // rows first.
                    page = 1;
                    mRvPoint.clear();
                    presenter.getListPoint(mLeagueResponse.getId(), page, mFilterEvent);
                })
                .loadMoreListener(() -> {
                    // Load-more requests the following page; displayRanking appends it to the rows
                    // already shown.
                    page = page + 1;
                    presenter.getListPoint(mLeagueResponse.getId(), page, mFilterEvent);
                }).build();
    }

    private void getDataFromBundle() {
        mLeagueResponse = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
    }

    private void gotoPointScreen(TeamResponse teamResponse) {
        // Opens the team's pitch view, passing the team and its league as parameters.
        AloneFragmentActivity.with(this).parameters(PointPitchViewGlobalFragment.newBundle(teamResponse, teamResponse.getLeague())).start(PointPitchViewGlobalFragment.class);
    }
}
