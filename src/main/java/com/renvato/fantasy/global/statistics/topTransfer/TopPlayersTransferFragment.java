/*
 * Shows one paged ranking of players, chosen by a type in the fragment arguments: most transferred
 * in, most transferred out, or latest injuries. onCreate reads the type and team from the
 * arguments. onViewCreated sets up the list and header, then asks the presenter for page 1. The
 * presenter answers through the three display methods, which all append to the list, so pages
 * accumulate until a pull-to-refresh clears it. Tapping a row opens the player detail screen for
 * that player.
 */
package com.renvato.fantasy.global.statistics.topTransfer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.BarUtils;

import java.util.List;

public class TopPlayersTransferFragment
        extends BaseMvpFragment<ITopPlayersTransferView, ITopPlayersTransferPresenter<ITopPlayersTransferView>>
        implements ITopPlayersTransferView {

    public static final int TYPE_TOP_TRANSFER_IN = 1000;
    public static final int TYPE_TOP_TRANSFER_OUT = 1001;
    public static final int TYPE_LATEST_PLAYER_INJURIES = 1002;
    private static final String TEAM_RESPONSE = "team_response";
    public static final String KEY_TYPE = "statistics_key";

    @BindView(R.id.fullyStatistics_tv_point)
    ExtTextView mTvPoint;
    @BindView(R.id.fullyStatistics_tv_headerRound)
    ExtTextView mTvHeaderRound;
    @BindView(R.id.fullyStatistics_tv_headerTitle)
    ExtTextView mTvHeaderTitle;
    @BindView(R.id.fullyStatistics_tv_headerTitleType)
    ExtTextView mTvHeaderTitleType;
    @BindView(R.id.fullyStatistics_rv_ranking)
    ExtRecyclerView<PlayerResponse> mRvRanking;

    private int mScreenType;
    private TeamResponse mTeamResponse;
    /**
     * Page number of the next request; it starts at 1, is reset to 1 on refresh and goes up by one
     * on each load-more.
     */
    private int page = 1;

    public static TopPlayersTransferFragment newInstance() {
        return new TopPlayersTransferFragment();
    }

    /**
     * Builds the arguments this fragment reads in getDataFromBundle; type must be non-null because
     * putInt unboxes it.
     */
    public static Bundle newBundle(TeamResponse teamResponse, Integer type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putSerializable(TEAM_RESPONSE, teamResponse);
        return bundle;
    }

    @Override
    public ITopPlayersTransferPresenter<ITopPlayersTransferView> createPresenter() {
        return new TopPlayersTransferPresenter(getAppComponent());
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
        // Arguments are read here, before onViewCreated, so initView and loadData see the screen
        // type and team.
        getDataFromBundle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and header must be set up before the first request so that results have a
        // list to land in.
        initView();
        loadData();
    }

    @Override
    public void displayStatisticPlayersTransferIn(List<PlayerResponse> playerResponses) {
        // Appends rather than replaces, so each loaded page extends the list.
        mRvRanking.addItems(playerResponses);
    }

    @Override
    public void displayStatisticPlayersTransferOut(List<PlayerResponse> playerResponses) {
        mRvRanking.addItems(playerResponses);
    }

    @Override
    public void displayLastInjuries(List<PlayerResponse> playerResponses) {
        mRvRanking.addItems(playerResponses);
    }

    @Override
    public int getResourceId() {
        return R.layout.global_statistics_top_player_transfer;
    }

    @Override
    public int getTitleId() {
        return R.string.statistics;
    }

    private void initView() {
        TopPlayersTransferAdapter adapter = new TopPlayersTransferAdapter(requireContext(), this::gotoPlayerDetail);
        mRvRanking.adapter(adapter)
                .refreshListener(() -> {
                    page = 1;
                    mRvRanking.clear();
                    loadData();
                })
                .loadMoreListener(() -> {
                    page++;
                    loadData();
                })
                .build();
        // Without arguments the type stays 0, no case matches, and the header is left as laid out.
        switch (mScreenType) {
            case TYPE_TOP_TRANSFER_IN:
                mTvHeaderTitle.setText(R.string.global_top_transfer);
                mTvHeaderTitleType.setText(getString(R.string.statistics_global_in).toUpperCase());
                mTvHeaderTitleType.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_blue_button_radius));
                // The round line is filled only when the team carries a game week; these transfer
                // cases need a non-null team from the arguments.
                Optional.from(mTeamResponse.getGameWeek())
                        .doIfPresent(response -> mTvHeaderRound.setText(getString(R.string.format_game_week_full, response.getRound())));

                break;
            case TYPE_TOP_TRANSFER_OUT:
                mTvHeaderTitle.setText(R.string.global_top_transfer);
                mTvHeaderTitleType.setText(getString(R.string.statistics_global_out).toUpperCase());
                mTvHeaderTitleType.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_red_radius));
                Optional.from(mTeamResponse.getGameWeek())
                        .doIfPresent(response -> mTvHeaderRound.setText(getString(R.string.format_game_week_full, response.getRound())));
                break;
            // Injury lists hide the points header and the round, and tell the adapter to hide the
            // points column in each row.
            case TYPE_LATEST_PLAYER_INJURIES:
                mTvHeaderTitle.setText(R.string.global_latest_injuries);
                mTvHeaderTitleType.setText(R.string.injured);
                mTvHeaderTitleType.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_injured_radius));
                mTvPoint.setVisibility(View.GONE);
                mTvHeaderRound.setVisibility(View.GONE);
                adapter.setDisableShowPoint(true);
                break;
        }
    }

    private void loadData() {
        // Dispatches to the presenter call that matches the screen type; an unknown type sends no
        // request.
        switch (mScreenType) {
            case TYPE_TOP_TRANSFER_IN:
                presenter.getTopPlayersTransferIn(page);
                break;
            case TYPE_TOP_TRANSFER_OUT:
                presenter.getTopPlayersTransferOut(page);
                break;
            case TYPE_LATEST_PLAYER_INJURIES:
                presenter.getLastInjuries(page);
                break;
        }
    }

    private void getDataFromBundle() {
        // With no arguments, the type stays 0 and the team stays null.
        if (getArguments() == null) return;
        mScreenType = getArguments().getInt(KEY_TYPE);
        mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
    }

    protected void gotoPlayerDetail(PlayerResponse player) {
        // Opens the player detail screen with this player's id and the team's game week, so a team
        // must be present.
        PlayerDetailFragment.start(getContext(), player.getId(), -1, getString(R.string.player_list), -1,
                8888, mTeamResponse.getGameWeek(), "transfer");
    }
}
