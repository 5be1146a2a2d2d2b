/*
 * Shows the global statistics screen: the highest and average points, plus five lists for
 * transfers in, transfers out, top players by round, latest injuries and most valuable teams.
 * onCreate reads an optional TeamResponse from the arguments. Once the view exists, initView
 * builds one adapter per list, wires their click callbacks, attaches them and asks the presenter
 * for all six data sets. The presenter's answers reach the display methods, which hand lists to
 * the adapters and keep the last point summary so a tap can open that team's pitch. Row taps and
 * show-more links open other screens in a standalone fragment activity, passing the stored
 * TeamResponse along.
 */
package com.renvato.fantasy.global.statistics;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.global.pitchView.point.PointPitchViewGlobalFragment;
import com.renvato.fantasy.global.statistics.adapter.TopLastInjuriesAdapter;
import com.renvato.fantasy.global.statistics.adapter.TopMostValuableTeamsAdapter;
import com.renvato.fantasy.global.statistics.adapter.TopPlayersByRoundAdapter;
import com.renvato.fantasy.global.statistics.adapter.TopPlayersTransferAdapter;
import com.renvato.fantasy.global.statistics.mostValuable.MostValuableTeamsFragment;
import com.renvato.fantasy.global.statistics.topTransfer.TopPlayersTransferFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;

import java.util.List;

public class StatisticsGlobalFragment extends BaseMvpFragment<IStatisticsGlobalView, IStatisticsGlobalPresenter<IStatisticsGlobalView>> implements IStatisticsGlobalView {

    @BindView(R.id.statisticsGlobal_tv_highestPoint)
    ExtTextView mTvHighestPoint;
    @BindView(R.id.statisticsGlobal_tv_averagePoint)
    ExtTextView mTvAveragePoint;
    @BindView(R.id.statisticsGlobal_rv_topPlayersTransferIn)
    RecyclerView mRvTopPlayerTransferIn;
    @BindView(R.id.statisticsGlobal_rv_topPlayersTransferOut)
    RecyclerView mRvTopPlayerTransferOut;
    @BindView(R.id.statisticsGlobal_rv_topPlayersByRound)
    RecyclerView mRvTopPlayerByRound;
    @BindView(R.id.statisticsGlobal_rv_latestInjured)
    RecyclerView mRvLatestInjured;
    @BindView(R.id.statisticsGlobal_rv_mostValuableTeams)
    RecyclerView mRvMostValuableTeams;

    /**
     * These adapters are only created in initView, so the display methods assume the view has been
     * created before any data arrives.
     */
    protected TopLastInjuriesAdapter mLatestInjuredAdapter;
    protected TopMostValuableTeamsAdapter mMostValuableTeamsAdapter;
    protected TopPlayersByRoundAdapter mTopPlayersByRoundAdapter;
    protected TopPlayersTransferAdapter mTopPlayerTransferInAdapter;
    protected TopPlayersTransferAdapter mTopPlayerTransferOutAdapter;

    /**
     * Holds the last non-null point summary and stays null until displayTeamPoint receives one;
     * doViewHighestPoint ignores taps while it is null.
     */
    private GameWeekResponse mTeamPoint;
    /**
     * Set from the arguments and left null when they lack it. gotoPlayerDetail dereferences it,
     * and the show-more screens receive it as is.
     */
    private TeamResponse mTeamResponse;

    private static final String TEAM_RESPONSE = "team_response";

    /**
     * Callers pass the result as this fragment's arguments, and getDataFromBundle reads it back
     * under the same key; putSerializable requires TeamResponse to be Serializable.
     */
    public static Bundle newBundle(TeamResponse teamResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TEAM_RESPONSE, teamResponse);
        return bundle;
    }

    @Override
    public IStatisticsGlobalPresenter<IStatisticsGlobalView> createPresenter() {
        return new StatisticsGlobalPresenter(getAppComponent());
    }

    @Override
    public void initToolbar(ActionBar supportActionBar) {
        super.initToolbar(supportActionBar);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // Optional.from skips the toolbar or title view when the activity has none; the bar
        // becomes transparent and the title white.
        Optional.from(mActivity.getToolBar())
                .doIfPresent(toolbar -> toolbar.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent)));
        Optional.from(mActivity.getTitleToolBar())
                .doIfPresent(titleToolbar -> titleToolbar.setTextColor(ContextCompat.getColor(mActivity, R.color.color_white)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading arguments in onCreate sets mTeamResponse before the view exists, and so before
        // any click handler can use it.
        getDataFromBundle();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses the bound RecyclerView fields, so it runs only after the view is created.
        initView();
    }

    @Override
    public int getResourceId() {
        return R.layout.statistic_global_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.global_leagues_cr4;
    }

    /**
     * The label and the value both open the same pitch view.
     */
    @OnClick({R.id.statisticsGlobal_tv_highestPointText, R.id.statisticsGlobal_tv_highestPoint})
    void doViewHighestPoint() {

        if (mTeamPoint == null) return;

        // The pitch screen gets a TeamResponse carrying only the id of the team with the highest
        // point and an empty name, with a null league.
        TeamResponse teamId = new TeamResponse();
        teamId.setId(mTeamPoint.getMaxTeamId());
        teamId.setName("");

        AloneFragmentActivity.with(this)
                .parameters(PointPitchViewGlobalFragment.newBundle(teamId, null))
                .start(PointPitchViewGlobalFragment.class);
    }

    @OnClick(R.id.statisticsGlobal_tv_showMoreMostValuable)
    void doShowMoreMostValuable() {
        // mTeamResponse is passed as is, even when the arguments did not supply one.
        AloneFragmentActivity.with(this)
                .parameters(MostValuableTeamsFragment.newBundle(mTeamResponse))
                .start(MostValuableTeamsFragment.class);
    }

    @OnClick(R.id.statisticsGlobal_tv_showMoreLatestInjuries)
    void doShowMoreLatestInjuries() {
        // The injuries list reuses TopPlayersTransferFragment and is selected by its type
        // constant.
        showToShowMoreData(TopPlayersTransferFragment.TYPE_LATEST_PLAYER_INJURIES);
    }


    @OnClick(R.id.statisticsGlobal_tv_showMoreTopTransferOut)
    void doShowMoreTopTransferOut() {
        showToShowMoreData(TopPlayersTransferFragment.TYPE_TOP_TRANSFER_OUT);
    }

    @OnClick(R.id.statisticsGlobal_tv_showMoreTopTransferIn)
    void doShowMoreTopTransferIn() {
        showToShowMoreData(TopPlayersTransferFragment.TYPE_TOP_TRANSFER_IN);
    }

    @Override
    public void displayTeamPoint(GameWeekResponse teamPointResponse) {
        // A null response is ignored, so the previous summary and texts stay on screen.
        Optional.from(teamPointResponse).doIfPresent(pointResponse -> {
            this.mTeamPoint = pointResponse;
            mTvHighestPoint.setText(String.valueOf(pointResponse.getMaxPointDisplay()));
            mTvAveragePoint.setText(String.valueOf(pointResponse.getAvgPointDisplay()));
        });
    }

    @Override
    public void displayLastInjuries(List<PlayerResponse> listPlayer) {
        mLatestInjuredAdapter.setDataSet(listPlayer);
    }

    @Override
    public void displayMostTeamValues(List<TeamResponse> listTeam) {
        mMostValuableTeamsAdapter.setDataSet(listTeam);
    }

    @Override
    public void displayTopPlayerByRound(List<GameWeekResponse> listGameWeek) {
        mTopPlayersByRoundAdapter.setDataSet(listGameWeek);
    }

    @Override
    public void displayStatisticPlayersTransferIn(List<PlayerResponse> listTopPlayers) {
        mTopPlayerTransferInAdapter.setDataSet(listTopPlayers);
    }

    @Override
    public void displayStatisticPlayersTransferOut(List<PlayerResponse> listTopPlayers) {
        mTopPlayerTransferOutAdapter.setDataSet(listTopPlayers);
    }

    protected void initView() {
        ViewCompat.setNestedScrollingEnabled(mRvMostValuableTeams, false);
        ViewCompat.setNestedScrollingEnabled(mRvTopPlayerTransferIn, false);
        ViewCompat.setNestedScrollingEnabled(mRvTopPlayerTransferOut, false);

        mMostValuableTeamsAdapter = new TopMostValuableTeamsAdapter(mActivity);
        // The by-round adapter takes its click callback in the constructor, while the other
        // adapters get theirs through setters below.
        mTopPlayersByRoundAdapter = new TopPlayersByRoundAdapter(mActivity, this::gotoPlayerDetail);
        mTopPlayerTransferInAdapter = new TopPlayersTransferAdapter(mActivity);
        mTopPlayerTransferOutAdapter = new TopPlayersTransferAdapter(mActivity);
        mLatestInjuredAdapter = new TopLastInjuriesAdapter(mActivity);
        mLatestInjuredAdapter.setOnPlayerClickConsumer(this::gotoPlayerDetail);

        // A tap on a valuable team opens its pitch view rather than a player detail.
        mMostValuableTeamsAdapter.setOnValuesClickConsumer(this::gotoPointScreen);

        mTopPlayerTransferInAdapter.setOnClickPlayerConsumer(this::gotoPlayerDetail);
        mTopPlayerTransferOutAdapter.setOnClickPlayerConsumer(this::gotoPlayerDetail);

        mRvTopPlayerByRound.setAdapter(mTopPlayersByRoundAdapter);
        mRvMostValuableTeams.setAdapter(mMostValuableTeamsAdapter);
        mRvTopPlayerTransferIn.setAdapter(mTopPlayerTransferInAdapter);
        mRvTopPlayerTransferOut.setAdapter(mTopPlayerTransferOutAdapter);
        mRvLatestInjured.setAdapter(mLatestInjuredAdapter);

        // Requests go out only after every adapter is attached, so any display callback lands on a
        // ready adapter; they are issued again each time the view is recreated.
        presenter.getTeamPoint();
        presenter.getMostTeamValues();
        presenter.getTopPlayersByRound();
        presenter.getTopPlayersTransferIn();
        presenter.getTopPlayersTransferOut();
        presenter.getLastInjuries();
    }

    /**
     * Passes both the team and its league to the pitch view.
     */
    protected void gotoPointScreen(TeamResponse teamResponse) {
        AloneFragmentActivity.with(this)
                .parameters(PointPitchViewGlobalFragment.newBundle(teamResponse, teamResponse.getLeague()))
                .start(PointPitchViewGlobalFragment.class);
    }

    /**
     * Needs mTeamResponse to be non-null for the game week, otherwise this throws; the remaining
     * literal arguments are passed as they stand.
     */
    protected void gotoPlayerDetail(PlayerResponse player) {
        PlayerDetailFragment.start(getContext(), player.getId(), -1, getString(R.string.player_list), -1, 8888,
                mTeamResponse.getGameWeek(), "transfer");
    }

    /**
     * Shared by the three show-more links, with type choosing which list
     * TopPlayersTransferFragment shows.
     */
    private void showToShowMoreData(int type) {
        AloneFragmentActivity.with(this)
                .parameters(TopPlayersTransferFragment.newBundle(mTeamResponse, type))
                .start(TopPlayersTransferFragment.class);
    }

    private void getDataFromBundle() {
        // With no arguments or no TEAM_RESPONSE key, mTeamResponse stays null; a stored value of
        // another type would fail the cast.
        if (getArguments() == null) return;
        if (getArguments().containsKey(TEAM_RESPONSE)) {
            mTeamResponse = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
        }
    }
}
