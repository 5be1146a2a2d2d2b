/*
 * Shows one team's lineup for a chosen game week: starters are placed on a pitch, other players go
 * in a horizontal list, and transfer, points and team value appear in a header. Arguments give the
 * starting team, league and game week. After the view is built, the presenter is asked for data
 * and answers through the display callbacks. Each starter gets a countdown runnable posted on a
 * shared Handler, kept in the same order as its PlayerView, and the lifecycle methods stop,
 * restart or clear these. Picking a game week from the dialog reloads the lineup for that week.
 */
package com.renvato.fantasy.global.pitchView.point;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.TeamLineupPlayerAdapter;
import com.renvato.common.fragments.BaseMainMvpFragment;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.BarUtils;
import com.renvato.utilities.PlayerCountDownRunnable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import java8.util.stream.StreamSupport;

public class PointPitchViewGlobalFragment extends BaseMainMvpFragment<IPointViewGlobalView, IPointPitchViewGlobalPresenter<IPointViewGlobalView>>
        implements IPointViewGlobalView {
    /**
     * Number of pitch slots; the lineup is padded to this size, and it is reset to this many empty
     * slots on start and on error.
     */
    protected static final int TEAM_PLAYER_SIZE = 11;
    protected static final String TEAM_RESPONSE = "team_response";
    protected static final String LEAGUE_RESPONSE = "league_response";
    @BindView(R.id.lineupView)
    LineupView<PlayerView> lineupView;
    @BindView(R.id.lineupCr4_tv_formation)
    ExtTextView mTvFormation;

    @BindView(R.id.rv_minor_player)
    ExtRecyclerView<PlayerResponse> rvPlayer;
    @BindView(R.id.pitchViewPoint_tv_transfer)
    ExtTextView mTvTransfer;
    @BindView(R.id.pitchViewPoint_tv_teamValues)
    ExtTextView mTvTeamValues;
    @BindView(R.id.pitchViewPoint_tv_totalPoint)
    ExtTextView mTvTotalPoint;
    protected TeamLineupPlayerAdapter mPlayerAdapter;
    protected List<PlayerCountDownRunnable> runnableLists;
    protected TeamResponse mCurrentTeam;
    protected LeagueResponse mLeague;
    protected GameWeekResponse mGameWeek;
    protected String formationValue;
    /**
     * -1 means no game week is chosen. It is sent to the presenter as is, and the dialog turns it
     * into no preselected value.
     */
    protected Integer mGameWeekId = -1;
    protected List<PlayerView> mPlayerView;
    protected Handler mHandler;
    protected List<GameWeekResponse> mGameWeekResponses;
    protected List<ExtKeyValuePair> mGameWeekValuePairs;
    /**
     * True while lineup runnables are posted, so onPause removes them only when running and
     * onResume reposts them only when stopped.
     */
    private boolean isStartCountDown;

    /**
     * Fills in the arguments of the instance passed in, so a subclass instance can be used, and
     * returns that same instance.
     */
    public static PointPitchViewGlobalFragment newInstance(PointPitchViewGlobalFragment fragment, TeamResponse teamResponse, LeagueResponse leagueResponse) {
        fragment.setArguments(newBundle(teamResponse, leagueResponse));
        return fragment;
    }

    /**
     * The league is optional: its key is left out when it is null, and getDataFromBundle checks
     * containsKey before reading it.
     */
    public static Bundle newBundle(TeamResponse teamResponse, LeagueResponse leagueResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TEAM_RESPONSE, teamResponse);
        if (leagueResponse != null) {
            bundle.putSerializable(LEAGUE_RESPONSE, leagueResponse);
        }
        return bundle;
    }

    @Override
    public String getTitleString() {
        // Needs mCurrentTeam, which comes from the arguments and is later replaced by displayTeam.
        return mCurrentTeam.getName();
    }

    @Override
    public IPointPitchViewGlobalPresenter<IPointViewGlobalView> createPresenter() {
        return new PointPitchViewGlobalPresenter(getAppComponent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before the view exists, so onViewCreated already has the team
        // id, round and game week id.
        getDataFromBundle();
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPitchViewsFormation();
        // formationValue is set only in displayTeam, so on this first request it is still null.
        presenter.getPitchViewData(mCurrentTeam.getId(), mCurrentTeam.getRound(), mGameWeekId, formationValue);
    }

    @Override
    public void initView() {
        // The Handler is created on the main thread, so every countdown runnable posted to it runs
        // on that thread.
        mHandler = new Handler();
        mPlayerView = new ArrayList<>();
        runnableLists = new ArrayList<>();
        // Placeholder values until displayHeader or displayTeamError replaces them.
        mTvTransfer.setText("0");
        mTvTotalPoint.setText("0");
        mTvTeamValues.setText(getString(R.string.money_prefix, "0"));
    }

    @Override
    public void initPitchViewsFormation() {
        // The pitch cannot add or remove players, but editing stays on so that taps reach the edit
        // callback, which opens player details.
        lineupView.setAddable(false);
        lineupView.setRemovable(false);
        lineupView.setDisplayClub(true);
        lineupView.setDisplayPoint(true);
        lineupView.setEditable(true);
        lineupView.setJustifyContent(4);
        lineupView.setAddCallback(this::handlePlayerClicked);
        lineupView.setEditCallback(this::handlePlayerClicked);
        lineupView.setContentClickCallBack(this::onLineupViewContentClicked);
        lineupView.setEmptyFormation();
        // An array of 11 nulls shows every slot as empty until displayMainPlayers fills them.
        lineupView.setPlayers(new PlayerResponse[TEAM_PLAYER_SIZE]);
        lineupView.notifyDataSetChanged();

        mPlayerAdapter = new TeamLineupPlayerAdapter(mActivity, true, true, true, rvPlayer.getRecyclerView(), response -> {
            // Taps in the list open details only for the team owner; taps on the pitch have no
            // such check.
            if (!AppUtilities.isOwner(mActivity, mCurrentTeam.getUserId()))
                return;
            PlayerDetailFragment.start(getContext(), response.getId(), -1, getString(R.string.player_list), -1, 8888, mGameWeek, "transfer");
        });

        rvPlayer.adapter(mPlayerAdapter).layoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)).build();

    }

    @Override
    public void showLoadingPagingListView(boolean isLoading) {
        if (isLoading) {
            rvPlayer.startLoading();
        } else {
            rvPlayer.stopLoading();
        }
    }

    @Override
    public void displayMainPlayers(List<PlayerResponse> players) {
        // Pads the caller's own list in place with nulls up to 11 entries; the loop skips the
        // nulls.
        while (players.size() < TEAM_PLAYER_SIZE) {
            players.add(null);
        }
        // Drops the old views and runnables and every pending Handler callback first, so reloading
        // for a new game week leaves no stale timers.
        clearCountdownOnLineup();
        int index = 0;
        for (PlayerResponse player : players) {
            if (player != null) {
                PlayerView playerView = lineupView.addPlayer(player, player.getPosition(), player.getOrder());
                // index counts only non-null players, so each runnable's position equals the index
                // of its view in mPlayerView. For example, [A, null, B] gives A index 0 and B
                // index 1.
                initCountdown(player, index);
                mPlayerView.add(playerView);
                index++;
            }
        }
        startCountdownOnLineup();
    }

    @Override
    public void displayMinorPlayers(List<PlayerResponse> players) {
        // Replaces the list items, then rebuilds the adapter's countdowns for the new items.
        rvPlayer.clear();
        rvPlayer.addItems(players);
        mPlayerAdapter.clearAllCountdown();
        mPlayerAdapter.initCountdownTimer();
        mPlayerAdapter.startCountdown();
    }

    @Override
    public void displayTeam(TeamResponse team) {
        mCurrentTeam = team;
        // An empty formation or the text "null" leaves the formation, toolbar title and avatar
        // unchanged.
        if (!TextUtils.isEmpty(team.getFormation()) && !team.getFormation().equals("null")) {
            formationValue = team.getFormation();
            lineupView.setFormation(team.getFormation());
            lineupView.notifyDataSetChanged();
            mActivity.setToolbarTitle(team.getName());
            mActivity.setTitleAvatar(team.getLogo());
        }
    }

    @Override
    public void displayGameWeek(GameWeekResponse defaultGameWeek, List<GameWeekResponse> gameWeekResponses, List<ExtKeyValuePair> gameWeekValuePairs) {
        // Null lists become empty lists. The dialog and getGameWeekById read these fields.
        Optional.from(gameWeekValuePairs)
                .doIfPresent(valuePairs -> mGameWeekValuePairs = valuePairs)
                .doIfEmpty(__ -> mGameWeekValuePairs = new ArrayList<>());

        Optional.from(gameWeekResponses)
                .doIfPresent(list -> mGameWeekResponses = list)
                .doIfEmpty(__ -> mGameWeekResponses = new ArrayList<>());
        // With no default game week the id falls back to -1. The label uses an empty round, or the
        // round of the earlier mGameWeek if there is one.
        Optional.from(defaultGameWeek)
                .doIfPresent(gameWeek -> {
                    mGameWeek = gameWeek;
                    mGameWeekId = gameWeek.getId();
                    mTvFormation.setText(gameWeek.getTitle());
                }).doIfEmpty(__ -> {
            mGameWeekId = -1;
            mTvFormation.setText(getString(R.string.format_game_week_full_text, ""));
            if (mGameWeek != null) {
                mTvFormation.setText(getString(R.string.format_game_week_full_text, String.valueOf(mGameWeek.getRound())));
            }
        });
    }


    @Override
    public void displayHeader(String transferValue, String totalPointValue, String teamValuesValue) {
        mTvTotalPoint.setText(totalPointValue);
        mTvTransfer.setText(transferValue);
        mTvTeamValues.setText(getString(R.string.money_prefix, teamValuesValue));
    }

    @Override
    public void displayTeamError() {
        // On error the header shows the default text, the pitch goes back to 11 empty slots, and
        // the list shows its message.
        mTvTransfer.setText(R.string.global_leagues_default_values);
        mTvTotalPoint.setText(R.string.global_leagues_default_values);
        mTvTeamValues.setText(R.string.global_leagues_default_values);

        lineupView.setEmptyFormation();
        lineupView.setPlayers(new PlayerResponse[TEAM_PLAYER_SIZE]);
        lineupView.notifyDataSetChanged();

        rvPlayer.clear();
        rvPlayer.addItems(new ArrayList<>());
        rvPlayer.displayMessage();
    }

    @Override
    public int getResourceId() {
        return R.layout.pitch_view_point_global_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts lineup timers only if they were stopped and there are views and runnables to
        // drive.
        if (!isStartCountDown && !CollectionUtils.isNullOrEmpty(mPlayerView) && !CollectionUtils.isNullOrEmpty(runnableLists))
            updateCountdownOnLineup();
        if (mPlayerAdapter != null)
            mPlayerAdapter.updateCountdown();
    }

    @Override
    public void onPause() {
        // Removes posted runnables so the lineup timers do not tick while the fragment is paused.
        if (isStartCountDown && !CollectionUtils.isNullOrEmpty(mPlayerView) && !CollectionUtils.isNullOrEmpty(runnableLists))
            stopCountdownOnLineup();
        if (mPlayerAdapter != null)
            mPlayerAdapter.stopCountdown();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clears the lineup views, runnables and all Handler callbacks before the views go away.
        if (!CollectionUtils.isNullOrEmpty(mPlayerView) && !CollectionUtils.isNullOrEmpty(runnableLists))
            clearCountdownOnLineup();
        if (mPlayerAdapter != null)
            mPlayerAdapter.clearAllCountdown();
        super.onDestroyView();
    }

    @OnClick(R.id.point_ll_gameWeekRound)
    public void showSelectGameWeekDialog() {
        // The dialog appears only when both the FragmentManager and the value pairs are non-null;
        // the pairs are null until displayGameWeek runs.
        BiOptional.from(requireFragmentManager(), mGameWeekValuePairs)
                .doIfBothPresent((fm, valuePairs) -> ExtKeyValuePairDialogFragment.newInstance()
                        .setValue(mGameWeekId.equals(-1) ? null : String.valueOf(mGameWeekId))
                        .setExtKeyValuePairs(valuePairs)
                        .setOnSelectedConsumer(key -> BiOptional.from(key, key.getKey())
                                .doIfBothPresent((pair, id) -> {
                                    // The selected key is parsed as the numeric game week id, and
                                    // the pair's value becomes the label.
                                    mGameWeekId = Integer.parseInt(id);
                                    mTvFormation.setText(pair.getValue());
                                    presenter.getTeamLineupByGameweek(mCurrentTeam.getId(), mCurrentTeam.getRound(), Integer.parseInt(id), formationValue);
                                    // Must run after mGameWeekId is updated, because the lookup
                                    // uses the new id.
                                    mGameWeek = getGameWeekById(mGameWeekId);
                                }))
                        .show(fm, null));
    }


    /**
     * Builds one runnable per starter. timeRemain is the deadline minus now in milliseconds, so a
     * deadline 90,000 ms away gives 90000. The update listener is attached only when a deadline
     * exists.
     */
    private void initCountdown(PlayerResponse player, final int index) {
        PlayerCountDownRunnable runnable = new PlayerCountDownRunnable(mHandler);
        runnable.position = index;
        runnable.playerResponse = player;
        runnable.shortName = player.getClubShortName();
        if (player.getTransferDeadlineCalendar() != null) {
            runnable.timeRemain = player.getTransferDeadlineCalendar().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
            runnable.setOnUpdateListener((timeRemain, index1) -> {
                // index1 is the runnable's position, which is the index of the matching view in
                // mPlayerView.
                if (mPlayerView.get(index1) != null) {
                    mPlayerView.get(index1).updateDeadline(timeRemain);
                }
            });
        }
        runnableLists.add(runnable);
    }

    private void startCountdownOnLineup() {
        // Sets the flag that onPause and onResume check before stopping or reposting.
        isStartCountDown = true;
        for (PlayerCountDownRunnable runnable : runnableLists) {
            mHandler.post(runnable);
        }
    }

    private void stopCountdownOnLineup() {
        isStartCountDown = false;
        for (PlayerCountDownRunnable runnable : runnableLists) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Calls updateTime on each runnable before posting it again after a pause.
     */
    private void updateCountdownOnLineup() {
        isStartCountDown = true;
        for (int i = 0; i < runnableLists.size(); i++) {
            PlayerCountDownRunnable runnable = runnableLists.get(i);
            runnable.updateTime();
            mHandler.post(runnable);
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops every callback and message pending on this Handler,
     * not only the lineup runnables.
     */
    private void clearCountdownOnLineup() {
        mPlayerView.clear();
        runnableLists.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getDataFromBundle() {
        if (getArguments() == null)
            return;
        mCurrentTeam = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
        if (getArguments().containsKey(LEAGUE_RESPONSE))
            mLeague = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
        // A game week stored on the team preselects the week for the first request.
        if (mCurrentTeam != null && mCurrentTeam.getGameWeek() != null) {
            mGameWeek = mCurrentTeam.getGameWeek();
            mGameWeekId = mGameWeek.getId();
        }
    }


    /**
     * Takes the first game week whose id matches; get() throws if none matches.
     */
    private GameWeekResponse getGameWeekById(int id) {
        return StreamSupport.stream(mGameWeekResponses)
                .filter(gameWeek -> gameWeek.getId() == id)
                .findFirst()
                .get();
    }

    /**
     * A content tap passes the player's main position instead of the slot position.
     */
    private void onLineupViewContentClicked(PlayerResponse response) {
        handlePlayerClicked(response, response.getMainPosition(), response.getOrder());
    }

    /**
     * Empty slots reach here with null and are ignored.
     */
    private void handlePlayerClicked(PlayerResponse player, int position, int order) {
        if (player == null) {
            return;
        }
        PlayerDetailFragment.start(getContext(), player.getId(), -1, getString(R.string.player_list), -1, 8888, mGameWeek, "transfer");
    }

    /**
     * The PlayerView overload unwraps the view to its PlayerResponse and uses the same path.
     */
    private void handlePlayerClicked(PlayerView player, int position, int order) {
        if (player == null) {
            return;
        }
        handlePlayerClicked(player.getPlayer(), position, order);
    }

}
