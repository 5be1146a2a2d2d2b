/*
 * Shows a team's starting eleven on a pitch view, with the remaining players in a horizontal list
 * below, and lets the user swap players and change the formation. On view creation it reads the
 * team and league from the arguments, builds the formation choices and an empty eleven-slot pitch,
 * then asks the presenter for pitch data. The presenter answers through the view callbacks, such
 * as displayTeam, displayGameWeek, displayMainPlayers and displayMinorPlayers. Tapping a pitch
 * slot opens a dialog of list players that fit the slot, and addPlayerSuccessful moves players
 * between the pitch and the list. One shared Handler runs the per-player deadline countdowns: they
 * start once main players load, pause in onPause, resume in onResume and are cleared in
 * onDestroyView.
 */
package com.renvato.fantasy.global.pickTeam.lineup;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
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
import com.renvato.events.GameWeekEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.global.pickTeam.dialog.SelectedPlayerGlobalDialog;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.PlayerCountDownRunnable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class LineUpGlobalFragment extends BaseMainMvpFragment<ILineUpGlobalView, ILineUpGlobalPresenter<ILineUpGlobalView>> implements ILineUpGlobalView {
    /**
     * Number of pitch slots; empty lineup arrays and the padded main-player list use this size.
     */
    private static final int TEAM_PLAYER_SIZE = 11;

    /**
     * Formations offered in the formation dialog; the first entry is the default until a team
     * formation arrives.
     */
    private static final String[] PITCH_VIEWS = {
            "4-4-2",
            "4-3-3",
            "4-2-4",
            "3-5-2",
            "3-4-3",
            "5-3-2",
            "5-4-1"};

    private static final String TEAM_RESPONSE = "team_response";
    private static final String LEAGUE_RESPONSE = "league_response";

    @BindView(R.id.rv_minor_player)
    ExtRecyclerView<PlayerResponse> rvPlayer;

    @BindView(R.id.lineupCr4_tv_formation)
    ExtTextView mTvFormation;

    @BindView(R.id.lineupView)
    LineupView<PlayerView> lineupView;

    private TeamLineupPlayerAdapter mPlayerAdapter;

    private TeamResponse mCurrentTeam;

    private LeagueResponse mLeague;

    private List<ExtKeyValuePair> valuePairs;
    private String formationValue;

    private GameWeekResponse mGameWeek;
    protected List<GameWeekResponse> mGameWeekResponses;
    private List<ExtKeyValuePair> mGameWeekValuePairs;
    /**
     * Selected game week id, where -1 means none; in that case the game week dialog gets null as
     * its preselected value.
     */
    private Integer mGameWeekId = -1;

    /**
     * Pitch views in the order their countdown runnables were created, so a runnable's position
     * indexes this list.
     */
    private List<PlayerView> mPlayerView;

    /**
     * True while lineup runnables are posted; onResume and onPause check it so they don't repost
     * or remove twice.
     */
    private boolean isStartCountDown;
    private List<PlayerCountDownRunnable> runnableLists;
    private Handler mHandler;
    /**
     * Set from checkRound; when true the formation dialog is refused with a message.
     */
    private boolean lockedFormation;

    private boolean lockedSelectPlayer;

    /**
     * Puts both responses in the arguments as Serializable values; getDataFromBundle reads them
     * back when the view is created.
     */
    public static LineUpGlobalFragment newInstance(TeamResponse teamResponse,LeagueResponse leagueResponse) {

        Bundle args = new Bundle();
        args.putSerializable(TEAM_RESPONSE, teamResponse);
        args.putSerializable(LEAGUE_RESPONSE, leagueResponse);
        LineUpGlobalFragment fragment = new LineUpGlobalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.pick_team_line_up_globa_fragment;
    }

    @Override
    public String getTitleString() {
        return mCurrentTeam.getName();
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
    }

    @Override
    public ILineUpGlobalPresenter<ILineUpGlobalView> createPresenter() {
        return new LineUpGlobalPresenter(getAppComponent());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs first so mCurrentTeam is set before initPitchView and the presenter request below
        // use it.
        getDataFromBundle();
        super.onViewCreated(view, savedInstanceState);
        // Creates the Handler and the lists the countdown code adds to, so it must run before any
        // player data is displayed.
        initView();
        initPitchView();
        initPitchViewsFormation();
        // At this point mGameWeekId is still -1 and formationValue is the first preset, so the
        // first request has no game week and uses the default formation.
        presenter.getPitchViewData(mCurrentTeam.getId(), mCurrentTeam.getRound(), mGameWeekId, formationValue);
    }

    @Override
    public void initPitchView() {
        valuePairs = new ArrayList<>();
        for (String pitchView: PITCH_VIEWS) {
            valuePairs.add(new ExtKeyValuePair(
                    pitchView,
                    pitchView,
                    mCurrentTeam != null && pitchView.equals(mCurrentTeam.getFormation())
            ));
        }
        // The default is the first preset, 4-4-2, whichever pair is marked; displayTeam overwrites
        // it when the team arrives with a formation.
        formationValue = valuePairs.get(0).getKey();
    }

    @Override
    public void initPitchViewsFormation() {
        lineupView.setEditable(true);
        lineupView.setAddable(true);
        lineupView.setRemovable(false);
        lineupView.setDisplayClub(true);
        lineupView.setDisplayH2HName(true);
        lineupView.setJustifyContent(4);
        // Both adding to a slot and editing a filled slot go through handlePlayerClicked.
        lineupView.setAddCallback(this::handlePlayerClicked);
        lineupView.setEditCallback(this::handlePlayerClicked);
        // The pitch starts with no formation and an array of eleven nulls until the team and main
        // players are displayed.
        lineupView.setEmptyFormation();
        lineupView.setPlayers(new PlayerResponse[TEAM_PLAYER_SIZE]);
        lineupView.notifyDataSetChanged();

        mPlayerAdapter = new TeamLineupPlayerAdapter(mActivity, true, true,
                rvPlayer.getRecyclerView(), playerResponse -> PlayerDetailFragment.start(getContext(), playerResponse.getId(), -1, getString(R.string.player_list), -1, 8888, mGameWeek, "transfer"));
        mPlayerAdapter.setShowH2HName(true);

        rvPlayer.adapter(mPlayerAdapter).layoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)).build();
    }

    @Override
    public void showSelectGameWeekDialog() {
        // The dialog opens only when both the fragment manager and the game week pairs are
        // present; displayGameWeek sets the pairs.
        BiOptional.from(getParentFragmentManager(), mGameWeekValuePairs)
                .doIfBothPresent((childFragmentManager, extKeyValuePairs) -> ExtKeyValuePairDialogFragment.newInstance()
                        .setValue(mGameWeekId == -1 ? null : String.valueOf(mGameWeekId))
                        .setExtKeyValuePairs(extKeyValuePairs)
                        .setOnSelectedConsumer(selectedItem -> BiOptional.from(selectedItem, selectedItem.getKey())
                                .doIfBothPresent((extKeyValuePair, key) -> {
                                    // The event name comes from the picked label: it is
                                    // lowercased, the game week string is removed, the result is
                                    // trimmed and then reformatted. The same parsed key drives the
                                    // lineup reload on the next line.
                                    bus.send(GameWeekEvent.with().setGameWeekId(Integer.parseInt(key)).setGameWeekName(getString(R.string.format_game_week, extKeyValuePair.getValue().toLowerCase().replace(getString(R.string.game_week), "").trim())).build());
                                    presenter.getTeamLineupByGameweek(mCurrentTeam.getId(), mCurrentTeam.getRound(), Integer.parseInt(key), formationValue);
                                    // The fields are updated after the presenter call; that
                                    // request uses the parsed key, not these fields.
                                    mGameWeekId = Integer.parseInt(key);
                                    mGameWeek = getGameWeekById(mGameWeekId);
                                })).show(childFragmentManager, null));
    }

    @Override
    public void disableSelectedPlayer(Boolean isPredict) {
        lockedSelectPlayer = isPredict;
    }
    @Override
    public void checkRound(Boolean isLocked,Boolean isLockFormation) {
        lockedFormation = isLockFormation;
    }
    @Override
    public void displayGameWeek(GameWeekResponse gameWeek, List<GameWeekResponse> gameWeeks, List<ExtKeyValuePair> gameWeekValuePairs) {
        // Null lists are replaced with empty ones, so later dialogs and lookups always get a list.
        Optional.from(gameWeekValuePairs)
                .doIfPresent(extKeyValuePairs -> mGameWeekValuePairs = extKeyValuePairs)
                .doIfEmpty(extKeyValuePairs -> mGameWeekValuePairs = new ArrayList<>());
        Optional.from(gameWeeks)
                .doIfPresent(gameWeekResponses -> mGameWeekResponses = gameWeekResponses)
                .doIfEmpty(gameWeekResponses -> mGameWeekResponses = new ArrayList<>());

        // The event starts as id -1 with a "--" label, and is sent that way when there is neither
        // a given week nor any listed week.
        GameWeekEvent.Builder builder = new GameWeekEvent.Builder();
        builder.setGameWeekName(getString(R.string.format_game_week, "--"));
        builder.setGameWeekId(-1);
        Optional.from(gameWeek)
                .doIfPresent(gameWeekResponse -> {
                    mGameWeek = gameWeekResponse;
                    mGameWeekId = gameWeekResponse.getId();
                    builder.setGameWeekId(mGameWeekId);
                    builder.setGameWeekName(getString(R.string.format_game_week, String.valueOf(gameWeekResponse.getRound())));
                })
                .doIfEmpty(gameWeekResponse -> {
                    mGameWeekId = -1;
                    // With no given week, the first listed week is used; for example, weeks with
                    // ids 7 and 8 give id 7 and its round label. On this path mGameWeek is left
                    // unchanged.
                    if (CollectionUtils.isNullOrEmpty(gameWeeks) || gameWeeks.size() < 1) return;
                    mGameWeekId = gameWeeks.get(0).getId();
                    builder.setGameWeekId(mGameWeekId);
                    builder.setGameWeekName(getString(R.string.format_game_week, String.valueOf(gameWeeks.get(0).getRound())));
                });
        // Runs on every call, including after the early return above, because that return only
        // leaves the lambda.
        bus.send(builder.build());
    }

    @Override
    public void showLoadingPagingListView(boolean show) {
        if (show) rvPlayer.startLoading();
        else rvPlayer.stopLoading();
    }

    @Override
    public void displayTeam(TeamResponse teamResponse) {
        mCurrentTeam = teamResponse;

        // A blank formation, or the literal text null, keeps the current formation and pitch,
        // although mCurrentTeam has already been replaced.
        if (TextUtils.isEmpty(teamResponse.getFormation()) || teamResponse.getFormation().equals("null")) return;
        formationValue = teamResponse.getFormation();
        mTvFormation.setText(formationValue);
        lineupView.setFormation(teamResponse.getFormation());
        lineupView.notifyDataSetChanged();
    }

    @Override
    public void displayMainPlayers(List<PlayerResponse> mainPlayers) {
        // Pads the caller's list in place with nulls up to eleven entries; a list that already has
        // eleven or more entries is left as is.
        while (mainPlayers.size() < TEAM_PLAYER_SIZE) {
            mainPlayers.add(null);
        }
        // Old views, runnables and pending Handler callbacks are dropped before the new players
        // are placed.
        clearCountdownOnLineup();
        // count grows only for non-null players, so each runnable's position equals its view's
        // index in mPlayerView; for example, players at list indexes 0 and 2 get positions 0 and
        // 1.
        int count = 0;
        for(PlayerResponse player : mainPlayers) {
            if (player != null) {
                PlayerView playerView = lineupView.addPlayer(player, player.getPosition(), player.getOrder());
                initCountdown(player, count);
                mPlayerView.add(playerView);
                count++;
            }
        }
        startCountdownOnLineup();
    }

    @Override
    public void displayMinorPlayers(List<PlayerResponse> minorPlayers) {
        // Replaces the list contents, then restarts the adapter countdowns for the new items in
        // clear, init, start order.
        rvPlayer.clear();
        rvPlayer.addItems(minorPlayers);

        mPlayerAdapter.clearAllCountdown();
        mPlayerAdapter.initCountdownTimer();
        mPlayerAdapter.startCountdown();
    }

    @Override
    public void addPlayerSuccessful(PlayerResponse removedPlayer, PlayerResponse addedPlayer, Integer mainPosition, Integer minorPosition) {
        // Puts the chosen player on the pitch, removes it from the list, and returns any displaced
        // player to the list.
        lineupView.addPlayer(addedPlayer, mainPosition, minorPosition);
        rvPlayer.removeItem(addedPlayer);
        if (removedPlayer != null) {
            rvPlayer.addItem(removedPlayer);
        }
    }

    /**
     * Customize formation
     */
    @OnClick(R.id.lineupCr4_ll_gameWeekRound)
    public void doSelectedGameWeek() {
        // Once checkRound has locked the formation, a round-started message is shown instead of
        // the dialog.
        if (lockedFormation) {
            showMessage(R.string.this_round_already_started_global, R.string.ok, null);
            return;
        }
        Optional.from(getParentFragmentManager())
                .doIfPresent(childFragmentManager -> ExtKeyValuePairDialogFragment.newInstance()
                        .setValue(formationValue)
                        .setExtKeyValuePairs(valuePairs)
                        .setOnSelectedConsumer(extKeyValuePair -> {
                            // A null pick or a blank key leaves the formation and pitch unchanged.
                            if(extKeyValuePair == null || TextUtils.isEmpty(extKeyValuePair.getKey())) return;

                            // The current main players are captured before the pitch is reset to
                            // eleven empty slots in the new formation; the captured list then goes
                            // to the presenter with the new formation.
                            List<PlayerResponse> mainPlayers = lineupView.getPlayers();
                            formationValue = extKeyValuePair.getKey();
                            mTvFormation.setText(extKeyValuePair.getValue());
                            lineupView.setPlayers(new PlayerResponse[TEAM_PLAYER_SIZE]);
                            lineupView.setFormation(formationValue);
                            lineupView.notifyDataSetChanged();
                            presenter.changeTeamFormation(mainPlayers, mCurrentTeam.getId(), mCurrentTeam.getRound(), formationValue);
                        }).show(childFragmentManager, null));
    }

    private void initCountdown(PlayerResponse playerResponse, int position) {
        // Each runnable shares mHandler, so the lineup start, stop and clear methods control all
        // of them together.
        PlayerCountDownRunnable runnable = new PlayerCountDownRunnable(mHandler);
        runnable.position = position;
        runnable.playerResponse = playerResponse;
        runnable.shortName = playerResponse.getClubShortName();

        // Without a deadline the runnable is still added, but with no remaining time and no update
        // listener.
        if(playerResponse.getTransferDeadlineCalendar() != null) {
            // Remaining milliseconds are the deadline minus now; a deadline already passed gives a
            // negative value.
            runnable.timeRemain = playerResponse.getTransferDeadlineCalendar().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
            runnable.setOnUpdateListener((time, pos) -> {
                if(mPlayerView.get(pos) != null) {
                    mPlayerView.get(pos).updateDeadline(time);
                }
            });
        }
        runnableLists.add(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reposts only if the countdowns were stopped and there is something to run;
        // updateCountdownOnLineup refreshes each runnable's time before reposting it.
        if (!isStartCountDown && !CollectionUtils.isNullOrEmpty(mPlayerView) && !CollectionUtils.isNullOrEmpty(runnableLists)) {
            updateCountdownOnLineup();
        }
        if (mPlayerAdapter != null) {
            mPlayerAdapter.updateCountdown();
        }
    }

    @Override
    public void onPause() {
        // Removes the lineup runnables only while they are posted; the adapter's countdowns are
        // stopped separately.
        if (isStartCountDown && !CollectionUtils.isNullOrEmpty(mPlayerView) && !CollectionUtils.isNullOrEmpty(runnableLists)) {
            stopCountdownOnLineup();
        }
        if (mPlayerAdapter != null) {
            mPlayerAdapter.stopCountdown();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (!CollectionUtils.isNullOrEmpty(mPlayerView) && !CollectionUtils.isNullOrEmpty(runnableLists)) {
            clearCountdownOnLineup();
        }
        if (mPlayerAdapter != null) {
            mPlayerAdapter.clearAllCountdown();
        }

        super.onDestroyView();
    }

    private void initView() {
        // The no-argument Handler uses the looper of the calling thread, which here is the thread
        // running onViewCreated.
        mHandler = new Handler();
        mPlayerView = new ArrayList<>();
        runnableLists = new ArrayList<>();
    }

    private void startCountdownOnLineup() {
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

    private void updateCountdownOnLineup() {
        isStartCountDown = true;
        for (int i = 0; i < runnableLists.size(); i++) {
            PlayerCountDownRunnable runnable = runnableLists.get(i);
            runnable.updateTime();
            mHandler.post(runnable);
        }
    }

    private void clearCountdownOnLineup() {
        mPlayerView.clear();
        runnableLists.clear();
        // A null token removes every pending callback and message on this Handler, not just the
        // runnables in the list.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void getDataFromBundle() {
        // Without arguments, both the team and the league stay null.
        if (getArguments() == null) return;
        mCurrentTeam = (TeamResponse) getArguments().getSerializable(TEAM_RESPONSE);
        mLeague = (LeagueResponse) getArguments().getSerializable(LEAGUE_RESPONSE);
        if (mCurrentTeam != null) {
            // mGameWeek starts as the team's own game week until displayGameWeek or the game week
            // dialog replaces it.
            mGameWeek = mCurrentTeam.getGameWeek();
        }
    }

    private GameWeekResponse getGameWeekById(int gameWeekId) {
        // Returns the first listed week whose id matches.
        return StreamSupport.stream(mGameWeekResponses).filter(gameWeekResponse -> gameWeekResponse.getId() == gameWeekId).findFirst().get();
    }

    private void handlePlayerClicked(PlayerView playerView, int mainPosition, int minorPosition) {
        handlePlayerClicked(playerView.getPlayer(), mainPosition, minorPosition);
    }

    private void handlePlayerClicked(PlayerResponse selectedPlayer, int mainPosition, int minorPosition) {
        // A null player, as in a slot with no player, skips the deadline check.
        Calendar deadlineCal = (selectedPlayer == null) ? null : selectedPlayer.getTransferDeadlineCalendar();
        if(deadlineCal != null && deadlineCal.before(Calendar.getInstance())) {
            showMessage(R.string.this_player_has_been_locked_cuz_match_has_started, R.string.ok, null);
            return;
        }
        // A league whose status equals 3 blocks any change and shows the all-rounds-ended message.
        if (mLeague != null && mLeague.equalsStatus(3)) {
            showMessage(getString(R.string.message_team_lineup_all_round_come_to_end));
            return;
        }
        // Candidates are list players whose main or minor position equals the slot's mainPosition;
        // for example, with mainPosition 2, a player with main position 3 and minor position 2 is
        // included.
        List<PlayerResponse> minorPlayers = StreamSupport.stream(rvPlayer.getAdapter().getDataSet())
                .filter(playerResponse -> {
                    Integer playerMainPos = playerResponse.getMainPosition();
                    Integer playerMinorPos = playerResponse.getMinorPosition();
                    return playerMainPos.equals(mainPosition) || playerMinorPos.equals(mainPosition);
                })
                .collect(Collectors.toList());
        SelectedPlayerGlobalDialog.newInstances().setPlayerList(minorPlayers).setPlayerCallBack((dlgFrag, selectedPlayerResponse) -> {
            dlgFrag.dismiss();
            Calendar currentCal = Calendar.getInstance();
            Calendar calDealine = selectedPlayerResponse.getTransferDeadlineCalendar();
            // A chosen player with deadline text is refused when now is at or past the deadline,
            // because a negated before also covers equal times.
            if (!TextUtils.isEmpty(selectedPlayerResponse.getTransferDeadline())&& !currentCal.before(calDealine)){
            showMessage(R.string.this_player_has_been_locked_cuz_match_has_started, R.string.ok, null);
        }
        else {
            // The presenter gets the slot's current player, which may be null, together with the
            // chosen replacement and both slot positions.
            presenter.addPlayerToPitchView(mCurrentTeam.getId(), mCurrentTeam.getRound(), selectedPlayer, selectedPlayerResponse, mainPosition, minorPosition);
        }
        }).show(getChildFragmentManager(), null);
    }
}
