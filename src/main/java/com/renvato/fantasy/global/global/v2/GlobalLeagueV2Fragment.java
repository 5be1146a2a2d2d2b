/*
 * Shows the user's team in a global fantasy league as the view half of an MVP pair: header figures
 * (team name, budget, week and total score, rank, game week), a lineup drawn on a chosen
 * formation, and pitch and bench player lists. The presenter does the fetching and answers through
 * the display and show callbacks below. onViewCreated binds views, builds adapters and popups,
 * then asks for the user's team. onGetUserTeamInfoSuccessful stores the team and requests its
 * lineup, while displayTeam records the team's game week, applies the saved formation and loads
 * the player lists. mTeamResponse, selectedGameWeekId (-1 until a week is known) and
 * isTeamOfTheWeekActivated are shared by most handlers, and the last one switches formation and
 * game week changes between team-of-the-week requests and normal lineup loads.
 */
package com.renvato.fantasy.global.global.v2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.recycleview.divider.DividerItemDecoration;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.BiOptional;
import com.zenvelio.interfaces.Optional;
import com.renvato.adapters.MyLeagueGlobalAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.dropdown.SelectUserPopupWindow;
import com.renvato.customizes.lineupV2.LineupView2;
import com.renvato.events.GameOfTheWeekEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.global.bottomSheet.MatchWeekBottomSheet;
import com.renvato.fantasy.global.global.IGlobalLeagueManagerConnector;
import com.renvato.fantasy.global.globalRanking.perPlayday.PlaydayRankingFragment;
import com.renvato.fantasy.global.globalRanking.v2.GlobalRankingV2Fragment;
import com.renvato.fantasy.global.pickTeam.dialog.SelectedPlayerGlobalDialog;
import com.renvato.fantasy.global.player.transfer.globalV2.TransferPlayerGlobalV2Fragment;
import com.renvato.fantasy.global.playerStat.PlayerStatFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.RealMatch;
import com.renvato.models.responses.TeamResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * The presenter comes from createPresenter and is reached through the inherited presenter field;
 * the swipe-to-refresh listener is this fragment itself, registered in initView.
 */
public class GlobalLeagueV2Fragment extends BaseMvpFragment<IGlobalLeagueV2View, IGlobalLeagueV2Presenter<IGlobalLeagueV2View>> implements IGlobalLeagueV2View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.gameWeek)
    ExtTextView mGameWeek;
    @BindView(R.id.globalLeague_srl)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.globalBudget)
    ExtTextView mGlobalBudget;
    @BindView(R.id.globalBudgetUnit)
    ExtTextView mGlobalBudgetUnit;
    @BindView(R.id.globalWeekScore)
    ExtTextView mGlobalWeekScore;
    @BindView(R.id.globalTotalScore)
    ExtTextView mGlobalScore;
    @BindView(R.id.globalRanking)
    ExtTextView mGlobalRanking;
    @BindView(R.id.blockPlayer)
    LinearLayoutCompat mBlockPlayer;
    @BindView(R.id.benchDivider)
    View mPlayerBenchDivider;
    @BindView(R.id.playerInTheBenchRcv)
    RecyclerView mPlayerBenchRcv;
    @BindView(R.id.playerInThePitchRcv)
    RecyclerView mPlayerPitchRcv;
    @BindView(R.id.globalLineup)
    LineupView2 mLineUp;
    @BindView(R.id.teamFormation)
    ExtTextView mTeamFormation;
    @BindView(R.id.teamName)
    ExtTextView mTeamName;
    @BindView(R.id.btnTeamOTWeek)
    ExtTextView mTeamOfTheWeek;
    /**
     * Formations offered in the formation popup; index 0 is the fallback when a team has none.
     * initView copies them into mFormations in the same order, so an index here is also a popup
     * row.
     */
    private static final String[] PITCH_VIEWS = {"4-4-2", "4-3-3", "4-2-4", "3-5-2", "3-4-3", "5-3-2", "5-4-1"};

    /**
     * Formation picked through the popup. It is null until one is picked and is reset to null on
     * each team reload; loadPitchView passes it to the presenter as is.
     */
    private String mCurrentFormation;
    private GlobalLeague2PlayersAdapter mPlayerPitchAdapter;
    private GlobalLeague2PlayersAdapter mPlayerBenchAdapter;
    private MyLeagueGlobalAdapter mMyLeagueAdapter;
    /**
     * Teams for the team popup, set by prepareForSelectTeam: the key is the team name and the
     * value is the team id as a decimal string.
     */
    private List<ExtKeyValuePair> mTeamsResponses;
    private TeamResponse mTeamResponse;

    private boolean isLockEditPlayer;
    /**
     * Set by lockFormation; when true, onEditPlayer refuses any lineup edit with a past-round
     * message.
     */
    private boolean isLockRound;
    private boolean isLockFormation;
    /**
     * Guards displayTeam so it applies the team's saved formation only once per loaded team. It is
     * cleared in reloadSelectedTeamData and set by displayTeam and displayFormation.
     */
    private boolean isSetDefaultFormation;
    /**
     * When true, lineup edits are ignored, and a formation or game week change asks the presenter
     * for the team of the week instead of the user's lineup.
     */
    private boolean isTeamOfTheWeekActivated;

    /**
     * Row of the current team in mTeamsResponses, counted in reloadSelectedTeamData and used to
     * preselect that row in the team popup.
     */
    private int mLastSelectedTeamPosition = 0;
    private int mLastSelectedFormationPosition = 0;
    /**
     * -1 means no game week is known yet. In that case onGetUserTeamInfoSuccessful shows the
     * team's own week score, the game week dialog opens with nothing preselected, and
     * isLastOfGameWeek returns false.
     */
    private Integer selectedGameWeekId = -1;

    /**
     * Needed by openRanking, loadPlayerList and openPlayerDetail. It is set from the team's game
     * week, from displayGameWeek, or looked up by id when the user picks a week.
     */
    private GameWeekResponse selectedGameWeek;
    private SelectUserPopupWindow mFormationsDialog;
    private SelectUserPopupWindow mMyTeamsDialog;
    /**
     * Set only when the parent fragment implements the connector interface, otherwise null, so
     * every use is wrapped in a null check or Optional.
     */
    private IGlobalLeagueManagerConnector mConnector;

    /**
     * Key and value are both the formation string, for example "4-3-3".
     */
    private List<ExtKeyValuePair> mFormations = new ArrayList<>();
    /**
     * Game weeks from the presenter: the key is the week id as a decimal string, which
     * isLastOfGameWeek and handleGameWeekSelected parse, and the value is the title.
     */
    private List<ExtKeyValuePair> mGameWeeks;
    private LeagueResponse mLeagueResponse;

    public static GlobalLeagueV2Fragment newInstance() {
        return new GlobalLeagueV2Fragment();
    }

    @Override
    public int getResourceId() {
        return R.layout.global_league_fragment_v2;
    }

    @Override
    public IGlobalLeagueV2Presenter<IGlobalLeagueV2View> createPresenter() {
        return new GlobalLeagueV2Presenter(getAppComponent());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the parent fragment is checked; the hosting activity is never used as the
        // connector.
        if (getParentFragment() instanceof IGlobalLeagueManagerConnector) {
            mConnector = (IGlobalLeagueManagerConnector) getParentFragment();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, because initView uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        // First load; the answer arrives in onGetUserTeamInfoSuccessful.
        presenter.getUserTeamInfo();
    }

    private void initView() {
        mRefreshView.setOnRefreshListener(this);

        mLastSelectedFormationPosition = 0;
        // mFormations is created once per fragment instance while onViewCreated can run again for
        // a new view, so clearing it keeps the formations from being added twice.
        mFormations.clear();
        for (String formation : PITCH_VIEWS) {
            mFormations.add(new ExtKeyValuePair(formation, formation));
        }

        // Pitch and bench lists share one click handler, openPlayerDetail. Nested scrolling is
        // turned off below so the enclosing layout does the scrolling.
        mPlayerPitchAdapter = new GlobalLeague2PlayersAdapter(this::openPlayerDetail);
        mPlayerPitchAdapter.setHasStableIds(true);
        mPlayerPitchRcv.setHasFixedSize(true);
        mPlayerPitchRcv.setAdapter(mPlayerPitchAdapter);
        mPlayerPitchRcv.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider)));
        ViewCompat.setNestedScrollingEnabled(mPlayerPitchRcv, false);

        mPlayerBenchAdapter = new GlobalLeague2PlayersAdapter(this::openPlayerDetail);
        mPlayerBenchAdapter.setHasStableIds(true);
        mPlayerBenchRcv.setHasFixedSize(true);
        mPlayerBenchRcv.setAdapter(mPlayerBenchAdapter);
        mPlayerBenchRcv.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider)));
        ViewCompat.setNestedScrollingEnabled(mPlayerBenchRcv, false);

        // The lineup reports a tapped slot as the player there, which may be null, plus the slot's
        // main and minor position.
        mLineUp.setEditCallback(this::onEditPlayer);

        // Picking a formation blanks the lineup, applies the new formation, and then either
        // requests the team of the week in that formation or asks the presenter to place the
        // previous players into it.
        mFormationsDialog = new SelectUserPopupWindow.SelectUserPopupWindowBuilder(requireContext())
                .setData(mFormations)
                .setOnClickListener((window, position, item) -> {
                    if (item != null) {
                        mTeamFormation.setText(item.getKey());
                        mLastSelectedFormationPosition = position;

                        // Read before prepare and setPlayers clear the slots, so the players from
                        // the old formation can still be sent to changeTeamFormation.
                        List<PlayerResponse> tempPlayer = mLineUp.getPlayers();

                        mLineUp.prepare();
                        // An empty array of MAX_PLAYER_VIEW slots blanks every position until the
                        // presenter answers.
                        mLineUp.setPlayers(new PlayerResponse[LineupView2.MAX_PLAYER_VIEW]);
                        mLineUp.setFormation(item.getValue());
                        mLineUp.notifyPlayerChange();
                        mCurrentFormation = item.getValue();
                        if (isTeamOfTheWeekActivated) {
                            presenter.getTeamOfTheWeek(selectedGameWeekId, mTeamResponse.getId(), mLineUp.getFormation(), isLastOfGameWeek());
                        } else presenter.changeTeamFormation(tempPlayer, mTeamResponse.getId(), mTeamResponse.getRound(), mCurrentFormation);
                    }
                    // Runs on every click, so the popup also closes when the item is null.
                    window.dismiss();
                })
                .build();

        mMyTeamsDialog = new SelectUserPopupWindow.SelectUserPopupWindowBuilder(requireContext())
                .setOnClickListener((window, position, item) -> {
                    window.dismiss();
                    // The row value is the team id string, parsed here and handed to
                    // reloadSelectedTeamData.
                    if (item != null && item.getValue() != null) reloadSelectedTeamData(Integer.parseInt(item.getValue()));
                })
                .build();
        // A disabled event makes the presenter revert the team of the week and switches the toggle
        // off. Either way, openNewHome is called on the connector when there is one.
        onEvent(GameOfTheWeekEvent.class, deactivated -> {
            if (!deactivated.getIsEnable()) {
                presenter.revertTeamOfTheWeek();
                isTeamOfTheWeekActivated = false;
                mTeamOfTheWeek.setActivated(false);
            }
            Optional.from(mConnector).doIfPresent(IGlobalLeagueManagerConnector::openNewHome);
        });
    }

    @Override
    public void onRefresh() {
        // Before any team is loaded this repeats the initial request. After that it reloads the
        // current team's detail, which comes back through displayTeam.
        if (this.mTeamResponse == null) presenter.getUserTeamInfo();
        else presenter.getTeamDetail(mTeamResponse.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGetUserTeamInfoSuccessful(TeamResponse teamResponse) {
        // The lambda parameter shadows the field of the same name, so this.mTeamResponse is needed
        // to store it. With no team, the budget shows "0" with unit "k", both lists are emptied
        // and the player block is hidden.
        Optional.from(teamResponse)
                .doIfPresent(mTeamResponse -> {
                    this.mTeamResponse = mTeamResponse;
                    mLeagueResponse = mTeamResponse.getLeague();
                    mTeamName.setText(mTeamResponse.getName());
                    Optional.from(mTeamResponse.getGlobalRanking())
                            .doIfPresent(globalRanking -> Optional.from(globalRanking.getGlobal())
                                    .doIfPresent(global -> {
                                        mGlobalScore.setText(String.valueOf(global.getPoint()));
                                        mGlobalRanking.setText(String.valueOf(global.getRankValue()));
                                    }));
                    // The team's own week score is shown only while no week is selected, so a
                    // score from displayGameWeekScore for a picked week is not overwritten.
                    if (selectedGameWeekId == -1)
                        Optional.from(mTeamResponse.getGameWeek()).doIfPresent(gameWeek -> mGlobalWeekScore.setText(String.valueOf(gameWeek.getPoint())));
                    Optional.from(mConnector).doIfPresent(connector -> connector.setCurrentTeam(mTeamResponse));
                    showBudget(mTeamResponse.getCurrentBudget());
                    // Called after mTeamResponse is stored, because loadPitchView reads it.
                    loadPitchView();
                })
                .doIfEmpty(empty -> {
                    showBudget(0L);
                    mPlayerPitchAdapter.setNewInstance(null);
                    mPlayerBenchAdapter.setNewInstance(null);
                    mBlockPlayer.setVisibility(View.INVISIBLE);
                });
        // Stopped on both the present and the empty path.
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void displayPlayers(List<PlayerResponse> map, List<PlayerResponse> bench) {
        if (!CollectionUtils.isNullOrEmpty(map)) {
            mBlockPlayer.setVisibility(View.VISIBLE);
            mPlayerBenchDivider.setVisibility(View.VISIBLE);
            mPlayerPitchAdapter.setNewInstance(map);
        }
        if (!CollectionUtils.isNullOrEmpty(bench)) {
            mBlockPlayer.setVisibility(View.VISIBLE);
            mPlayerBenchAdapter.setNewInstance(bench);
        }

        if (CollectionUtils.isNullOrEmpty(bench) || CollectionUtils.isNullOrEmpty(map)) {
            mPlayerBenchDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayTeam(TeamResponse teamResponse) {
        Optional.from(teamResponse)
                .doIfPresent(mTeamResponse -> {
                    this.mTeamResponse = mTeamResponse;
                    mTeamName.setText(mTeamResponse.getName());
                    // The team's game week becomes the selected week here, so loadPlayerList below
                    // can find it.
                    Optional.from(mTeamResponse.getGameWeek())
                            .doIfPresent(selectedGameWeek -> {
                                this.selectedGameWeek = selectedGameWeek;
                                this.selectedGameWeekId = selectedGameWeek.getId();
                            });
                    if (!isSetDefaultFormation) {
                        String formation = PITCH_VIEWS[0];
                        // An empty formation or the literal string "null" counts as missing and
                        // falls back to PITCH_VIEWS[0], "4-4-2".
                        if (!TextUtils.isEmpty(mTeamResponse.getFormation()) && !mTeamResponse.getFormation().equals("null"))
                            formation = mTeamResponse.getFormation();

                        mLineUp.prepare();
                        mLineUp.setFormation(formation);
                        mLineUp.notifyPlayerChange();

                        isSetDefaultFormation = true;

                        mTeamFormation.setText(formation);
                    }
                    // Loads nothing unless both the team and selectedGameWeek are set.
                    loadPlayerList();
                });
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void displayLeague(LeagueResponse leagueResponse) {
        // A null league is ignored and the previous one is kept.
        if (leagueResponse != null) {
            this.mLeagueResponse = leagueResponse;
        }
    }

    @Override
    public void displayGameWeek(List<ExtKeyValuePair> gameWeeks) {
        // Stored for the game week dialog and for isLastOfGameWeek.
        this.mGameWeeks = gameWeeks;
    }

    @Override
    public void displayGameWeek(GameWeekResponse gameWeek) {

        Optional.from(gameWeek)
                .doIfPresent(selectedGameWeek -> {
                    this.selectedGameWeek = selectedGameWeek;
                    this.selectedGameWeekId = selectedGameWeek.getId();
                    // Titles are shortened for the header, for example "Gameweek 5" becomes
                    // "G.week 5"; any other title is shown as is.
                    if (!TextUtils.isEmpty(selectedGameWeek.getTitle()) && selectedGameWeek.getTitle().contains("Gameweek"))
                        mGameWeek.setText(selectedGameWeek.getTitle().replace("Gameweek", "G.week"));
                    else mGameWeek.setText(selectedGameWeek.getTitle());
                    // The week score comes back through displayGameWeekScore.
                    presenter.getGameWeekScore(mTeamResponse.getId(), selectedGameWeek.getId());
                });
    }

    @Override
    public void displayLineup(String formation, List<PlayerResponse> opsPlayers) {
        // An empty or null formation does nothing. Otherwise the formation only updates the popup
        // row, null players fall back to displayTeamError, and the lineup keeps whatever formation
        // it already has.
        if (formation != null && formation.length() != 0) {
            mLastSelectedFormationPosition = findCurrentFormation(formation);
            Optional.from(opsPlayers)
                    .doIfPresent(players -> {
                        mLineUp.prepare();
                        mLineUp.setPlayers(players);
                        mLineUp.notifyPlayerChange();
                    })
                    .doIfEmpty(players -> displayTeamError());
        }
    }

    /**
     * Linear search over PITCH_VIEWS. For example, "3-5-2" returns 3, and a formation not in the
     * list returns 7, the array length.
     */
    private int findCurrentFormation(String formation) {
        int currentItem = 0;
        for (String pitchView : PITCH_VIEWS) if (pitchView.equals(formation)) break;
        else currentItem++;

        return currentItem;
    }

    @Override
    public void displayFormation(String formation) {
        if (formation != null && formation.length() > 0) {
            mLineUp.prepare();
            mLineUp.setFormation(formation);
            mLineUp.notifyPlayerChange();

            // Set so that a later displayTeam does not replace this formation with the team's
            // saved one.
            isSetDefaultFormation = true;
            mTeamFormation.setText(formation);
        }
    }

    @Override
    public void displayTeamError() {
        mLineUp.prepare();
        mLineUp.setPlayers(new PlayerResponse[LineupView2.MAX_PLAYER_VIEW]);
        mLineUp.notifyPlayerChange();
        mRefreshView.setRefreshing(false);
    }

    @Override
    public void displayRealMatches(int round, List<RealMatch> matches) {
        // The match list is shown in a bottom sheet on the parent fragment manager, titled by
        // round.
        MatchWeekBottomSheet bottomSheet = new MatchWeekBottomSheet();
        bottomSheet.setRound(round)
                .setMatchList(matches)
                .show(getParentFragmentManager(), null);
    }

    @Override
    public void disPlayTeamOfTheWeek(List<PlayerResponse> players) {
        Optional.from(players)
                .doIfPresent(playerResponses -> {
                    mLineUp.prepare();
                    // Slots are cleared first, so any slot the team-of-the-week list does not fill
                    // stays empty.
                    mLineUp.setPlayers(new PlayerResponse[LineupView2.MAX_PLAYER_VIEW]);
                    mLineUp.setPlayers(playerResponses);
                    mLineUp.notifyPlayerChange();
                })
                .doIfEmpty(playerResponses -> displayTeamError());
    }

    @Override
    public void displayGameWeekScore(GameWeekResponse gameWeek) {
        Optional.from(gameWeek).doIfPresent(gw -> mGlobalWeekScore.setText(String.valueOf(gw.getPoint())));
    }

    @Override
    public void canTransfer() {
        Optional.from(mTeamResponse)
                .doIfPresent(teamResponse -> AloneFragmentActivity.with(this)
                        .parameters(TransferPlayerGlobalV2Fragment.newBundle(teamResponse))
                        .showToolbar(false)
                        .setStatusTransluent(true)
                        .start(TransferPlayerGlobalV2Fragment.class));
    }

    @Override
    public void lockFormation(boolean isLockFormation, boolean isLockRound) {
        // isLockRound makes onEditPlayer refuse edits.
        this.isLockRound = isLockRound;
        this.isLockFormation = isLockFormation;
    }

    @Override
    public void teamHasNotCompleted() {
        // Pressing OK reloads the current team through reloadSelectedTeamData, which resets its
        // formation and toggle state.
        showMessage(R.string.message_team_lineup_is_not_completed_yet,
                R.string.ok,
                v -> Optional.from(mTeamResponse).doIfPresent(teamResponse -> reloadSelectedTeamData(teamResponse.getId())));
    }

    @Override
    public void showSelectTeamDialog() {
        // Nothing opens until prepareForSelectTeam has supplied a non-empty list.
        if (!CollectionUtils.isNullOrEmpty(mTeamsResponses)) {
            mMyTeamsDialog.setData(mTeamsResponses);
            mMyTeamsDialog.notifyChange();
            mMyTeamsDialog.setSelectedPosition(mLastSelectedTeamPosition);
            mMyTeamsDialog.showAsDropView(mTeamName);
        }
    }

    @Override
    public void showFormationDialog() {
        // The presenter decides whether the formation may change; the popup preselects the last
        // formation picked.
        if (presenter.isCanChangeFormation()) {
            if (mFormationsDialog != null) {
                mFormationsDialog.setSelectedPosition(mLastSelectedFormationPosition);
                mFormationsDialog.showAsDropView(mTeamFormation);
            }
        } else showMessage(getString(R.string.can_not_change_formation_after_current_game_week));
    }

    @Override
    public void showSelectGameWeekDialog() {
        // Opens only when both the fragment manager and mGameWeeks are non-null, and preselects
        // the current week id unless it is still -1.
        BiOptional.from(getParentFragmentManager(), mGameWeeks)
                .doIfBothPresent((fragmentManager, gameWeeks) -> ExtKeyValuePairDialogFragment.newInstance()
                        .setValue((selectedGameWeekId == -1) ? null : String.valueOf(selectedGameWeekId))
                        .setExtKeyValuePairs(gameWeeks)
                        .setOnSelectedConsumer(this::handleGameWeekSelected)
                        .show(fragmentManager, null));
    }

    @Override
    public void prepareForSelectTeam(List<ExtKeyValuePair> prepareTeamPairs) {
        this.mTeamsResponses = prepareTeamPairs;
    }

    @OnClick(R.id.teamFormation)
    public void showFormation() {
        showFormationDialog();
    }

    @OnClick(R.id.teamName)
    public void showSelectionTeam() {
        showSelectTeamDialog();
    }

    @OnClick(R.id.gameWeek)
    public void showSelectionGameWeek() {
        showSelectGameWeekDialog();
    }

    @OnClick(R.id.globalHome)
    public void goToHomeScreen() {
        if (mConnector != null) mConnector.goHome();
    }

    @OnClick(R.id.btnTransfer)
    public void doTransfer() {
        // The presenter checks whether transfer is allowed and, if so, calls back canTransfer.
        Optional.from(mTeamResponse).doIfPresent(teamResponse -> presenter.validateTransfer(teamResponse.getId(), selectedGameWeekId));
    }

    @OnClick(R.id.btnMatch)
    public void getMatchWeekData() {
        presenter.getMatch();
    }

    @OnClick(R.id.btnPlayerStat)
    public void openPlayStat() {
        AloneFragmentActivity.with(this)
                .parameters(PlayerStatFragment.getBundle(1, ""))
                .setStatusTransluent(true)
                .showToolbar(false)
                .start(PlayerStatFragment.class);
    }

    @OnClick(R.id.globalRanking)
    public void openRanking() {
        // Does nothing until the team, the league and a game week are all loaded.
        if (this.mTeamResponse != null && this.mLeagueResponse != null && this.selectedGameWeek != null)
            AloneFragmentActivity.with(this)
                    .showToolbar(false)
                    .setStatusTransluent(true)
                    .parameters(GlobalRankingV2Fragment.getBundle(mTeamResponse.getId(), mLeagueResponse.getId(), selectedGameWeek.getId()))
                    .start(GlobalRankingV2Fragment.class);
    }

    @OnClick(R.id.globalRankingPerGW)
    public void openRankingPerPlayDay() {
        // Needs only the team and the league; the week id is passed as is, so it may be -1.
        BiOptional.from(mTeamResponse, mLeagueResponse).doIfBothPresent((team, league) -> AloneFragmentActivity.with(this)
                .showToolbar(false)
                .setStatusTransluent(true)
                .parameters(PlaydayRankingFragment.getBundle(team.getId(), league.getId(), selectedGameWeekId))
                .start(PlaydayRankingFragment.class));
    }

    /**
     * Toggles the team of the week. Turning it off reloads the user's lineup, and turning it on
     * requests the team of the week for the lineup's current formation.
     */
    @OnClick(R.id.btnTeamOTWeek)
    public void getGameOfTheWeek() {
        if (mTeamResponse == null) return;
        Optional.from(selectedGameWeekId).doIfPresent(gameWeekId -> {
            if (isTeamOfTheWeekActivated) {
                mTeamOfTheWeek.setActivated(false);
                isTeamOfTheWeekActivated = false;
                loadPitchView();
            } else {
                mTeamOfTheWeek.setActivated(true);
                isTeamOfTheWeekActivated = true;
                presenter.getTeamOfTheWeek(gameWeekId, mTeamResponse.getId(), mLineUp.getFormation(), isLastOfGameWeek());
            }
        });

    }

    /**
     * Per-team state is reset first. The loop then counts rows until it finds the id: with values
     * "10", "22", "31" and teamId 22, the position becomes 1 and selectedTeam(22, name) runs. If
     * there is no match, nothing loads and the position ends at the list size. Any exception is
     * logged with the id and not rethrown.
     */
    public void reloadSelectedTeamData(int teamId) {
        try {
            mCurrentFormation = null;
            isSetDefaultFormation = false;
            mLastSelectedTeamPosition = 0;
            isTeamOfTheWeekActivated = false;
            mTeamOfTheWeek.setActivated(false);

            if (!CollectionUtils.isNullOrEmpty(mTeamsResponses)) {
                for (ExtKeyValuePair items : mTeamsResponses) {
                    if (StringUtils.equals(items.getValue(), String.valueOf(teamId))) {
                        selectedTeam(Integer.parseInt(items.getValue()), items.getKey());
                        break;
                    }
                    mLastSelectedTeamPosition++;
                }
            }
        } catch (Exception e) {
            LogUtils.e("could not catch the team ID: " + teamId);
        }
    }

    /**
     * Asks for the team detail, which is answered by displayTeam. It clears both lists and the
     * lineup right away so the previous team's players do not show while loading.
     */
    private void selectedTeam(int teamId, String teamName) {
        presenter.getTeamDetail(teamId);
        mTeamName.setText(teamName);
        mPlayerPitchAdapter.setNewInstance(null);
        mPlayerBenchAdapter.setNewInstance(null);
        mBlockPlayer.setVisibility(View.INVISIBLE);
        mLineUp.prepare();
        mLineUp.setEmptyFormation();
        mLineUp.notifyPlayerChange();
    }


    /**
     * Magnitudes of 1,000,000 and up are shown in millions with "m", smaller ones in thousands
     * with "k", grouped and with up to two decimals. For example, 12,345,678 shows "12.35" m and
     * 850,000 shows "850" k.
     */
    private void showBudget(Long currentBudget) {
        DecimalFormat decimalFormat = new DecimalFormat("###,###.##");
        if (Math.abs(currentBudget) >= 1000000.0f) {
            mGlobalBudget.setText(decimalFormat.format(currentBudget / 1000000.0f));
            mGlobalBudgetUnit.setText("m");
        } else {
            mGlobalBudget.setText(decimalFormat.format(currentBudget / 1000.0f));
            mGlobalBudgetUnit.setText("k");
        }
    }

    private void loadPitchView() {
        // Nothing is requested without a team. The formation may be null and the week id may be
        // -1, and the presenter receives them as they are.
        Optional.from(mTeamResponse).doIfPresent(team -> presenter.getTeamLineupByGameWeek(team.getId(), team.getRound(), selectedGameWeekId, mCurrentFormation));
    }

    private void loadPlayerList() {
        // Needs both the team and a selected game week.
        BiOptional.from(mTeamResponse, selectedGameWeek).doIfBothPresent((teamResponse, gameWeek) -> presenter.loadPlayerList(teamResponse.getId(), gameWeek.getId()));

    }

    private void handleGameWeekSelected(ExtKeyValuePair selectedValue) {
        // The key is the week id string and the value is its title, shortened as in
        // displayGameWeek. The week object is fetched from the presenter by id, and then the team
        // of the week or the user's lineup for that week is loaded.
        BiOptional.from(selectedValue, selectedValue.getKey())
                .doIfBothPresent((item, gameWeekKey) -> {
                    if (!TextUtils.isEmpty(selectedValue.getValue()) && selectedValue.getValue().contains("Gameweek"))
                        mGameWeek.setText(selectedValue.getValue().replace("Gameweek", "G.week"));
                    else mGameWeek.setText(selectedValue.getValue());
                    selectedGameWeekId = Integer.parseInt(gameWeekKey);
                    selectedGameWeek = presenter.getGameWeekById(selectedGameWeekId);
                    if (isTeamOfTheWeekActivated) {
                        presenter.getTeamOfTheWeek(selectedGameWeekId, mTeamResponse.getId(), mLineUp.getFormation(), isLastOfGameWeek());
                    } else loadPitchView();
                });
    }

    /**
     * Checks run in order: team-of-the-week mode ignores the tap silently, a locked round, a
     * started match for the replaced player and a league with status 3 each show a message, and an
     * empty candidate list returns silently.
     */
    private void onEditPlayer(PlayerResponse playerToBeReplaced, Integer mainPosition, Integer minorPosition) {
        if (isTeamOfTheWeekActivated) return;
        if (isLockRound) {
            showMessage(R.string.this_round_is_in_the_past, R.string.ok, null);
            return;
        }
        // The tapped slot may hold no player; then there is no deadline to check.
        Calendar playerDeadline = playerToBeReplaced == null ? null : playerToBeReplaced.getTransferDeadlineCalendar();
        if (playerDeadline != null && playerDeadline.before(Calendar.getInstance())) {
            showMessage(R.string.this_player_has_been_locked_cuz_match_has_started, R.string.ok, null);
            return;
        }

        if (this.mLeagueResponse != null && this.mLeagueResponse.equalsStatus(3)) {
            showMessage(getString(R.string.message_team_lineup_all_round_come_to_end));
            return;
        }

        if (CollectionUtils.isNullOrEmpty(presenter.getMinorPlayers())) return;
        // Candidates are the presenter's getMinorPlayers whose main or minor position equals the
        // slot's main position. For example, a slot with main position 2 accepts a player with
        // main 3 and minor 2.
        List<PlayerResponse> matchPlayer = StreamSupport.stream(presenter.getMinorPlayers())
                .filter(playerResponse -> {
                    Integer pos1 = playerResponse.getMainPosition();
                    Integer pos2 = playerResponse.getMinorPosition();
                    return pos1.equals(mainPosition) || pos2.equals(mainPosition);
                })
                .collect(Collectors.toList());

        SelectedPlayerGlobalDialog selectedPlayerGlobalDialog = SelectedPlayerGlobalDialog.newInstances();
        selectedPlayerGlobalDialog.setPlayerList(matchPlayer)
                .setPlayerCallBack((dialog, playerReplacedBy) -> {
                    dialog.dismiss();
                    Calendar now = Calendar.getInstance();
                    Calendar playerReplacedByDeadline = playerReplacedBy.getTransferDeadlineCalendar();
                    // The chosen player may move if it has no transfer deadline string or the
                    // current time is before its deadline. The presenter then places it using the
                    // team's id and round.
                    boolean isPlayerReplacedByCanChangeTeam =
                            TextUtils.isEmpty(playerReplacedBy.getTransferDeadline()) || now.before(playerReplacedByDeadline);
                    if (isPlayerReplacedByCanChangeTeam) {
                        presenter.addOrReplacePlayerToPitchView(mTeamResponse.getId(), mTeamResponse.getRound(), playerToBeReplaced,
                                playerReplacedBy, mainPosition, minorPosition);
                    } else showMessage(R.string.this_player_has_been_locked_cuz_match_has_started, R.string.ok, null);

                })
                .show(getChildFragmentManager(), null);
    }

    /**
     * True only when a week is selected, there are at least two weeks, and that week's id is at
     * the last index. With keys "1", "2", "3", a selected 3 gives count 2 == 3-1, so true, while 2
     * gives false. Parse errors and ids not in the list give false.
     */
    private boolean isLastOfGameWeek() {
        if (selectedGameWeekId != -1 && !CollectionUtils.isNullOrEmpty(mGameWeeks) && mGameWeeks.size() > 1) try {
            int count = 0;
            for (ExtKeyValuePair extKeyValuePair : mGameWeeks) {
                if (Integer.parseInt(extKeyValuePair.getKey()) == selectedGameWeekId)
                    return count == mGameWeeks.size() - 1;
                count++;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    private void openPlayerDetail(PlayerResponse player) {
        // Opens the player detail only when the player, the selected game week and the team are
        // all present; otherwise the click does nothing.
        if (player != null && this.selectedGameWeek != null && this.mTeamResponse != null) {

            PlayerDetailFragment.start(requireContext(),
                    player.getId(),
                    mTeamResponse.getId(),
                    getString(R.string.global),
                    -1,
                    8888,
                    selectedGameWeek,
                    "transfer");

        }
    }
}
