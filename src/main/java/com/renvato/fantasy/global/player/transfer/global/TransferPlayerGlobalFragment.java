/*
 * Runs a screen where the user swaps players in an 18-slot squad before the game week deadline.
 * The presenter loads the squad and the transfer allowance. Edits are tracked in two maps keyed by
 * "mainPosition/order": one for players picked from the player pool, which arrive as a
 * TransferEvent on the bus, and one for players removed. Two counters run alongside them: the
 * transfers left as shown to the user, and the transfers left after filling empty slots, which
 * decides whether a full squad may drop a healthy player. Complete sends both maps to the
 * presenter once every slot is filled and the bank is not negative.
 */
package com.renvato.fantasy.global.player.transfer.global;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvelio.collection.CollectionUtils;
import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.DateTimeUtils;
import com.renvato.customizes.lineup.BasePlayerView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.events.TransferEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.global.player.lineup.PlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.transfer.playerPool.PlayerPoolGlobalFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.LeagueResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.BarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferPlayerGlobalFragment extends PlayerLineUpGlobalFragment<ITransferPlayerGlobalView
        , ITransferPlayerGlobalPresenter<ITransferPlayerGlobalView>
        , PlayerView, LineupView<PlayerView>> implements ITransferPlayerGlobalView {
    /**
     * Bundle key for ids of players who left the league; these ids are hidden from the player
     * pool.
     */
    private static final String PLAYER_LEAVE_LEAGUE_IDS = "player_leave_league_ids";
    @BindView(R.id.pickPlayerLineupCr4_tv_lineupView)
    LineupView<PlayerView> mLineUpView;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_deadline)
    ExtTextView mTvDealLine;
    @BindView(R.id.pickPlayerMangerCr4Frg_tv_transferLeftCount)
    ExtTextView mTvTransferLeft;
    @BindView(R.id.pickPlayerMangerGlobalFrg_tv_deadlineTime)
    ExtTextView mTvDealLineTime;
    @BindView(R.id.pickPlayerLineupCr4_tv_complete)
    ExtTextView mTvComplete;
    private GameWeekResponse mGameWeekResponse;
    private boolean isCanTransfer;
    /**
     * Count shown to the user: each pick lowers it by one, and removing a player picked in this
     * session raises it again.
     */
    private int mTransferLeft;
    /**
     * Players removed from the squad, keyed by slot; only the first player removed from a slot is
     * kept, even if that slot is emptied again later.
     */
    private Map<String, PlayerResponse> mPlayerTransferLeft;
    /**
     * Players picked from the pool, keyed the same way; a later pick for the same slot replaces
     * the earlier one.
     */
    private Map<String, PlayerResponse> mPlayerTransferIn;
    private LeagueResponse mLeagueResponse;
    /**
     * Squad exactly as delivered to displayLineupPlayers; its size sets how many empty slots count
     * against the allowance.
     */
    private List<PlayerResponse> mPlayerOriginal;
    /**
     * Transfers left beyond those needed to fill empty slots; removing an original player costs
     * one of them.
     */
    private int mRealTransferLeft;
    /**
     * Null when the screen was opened with the bundle variant that carries no player ids.
     */
    private ArrayList<Integer> mPlayerLeaveLeagueIds;

    public TransferPlayerGlobalFragment() {
    }

    /**
     * Bundle for opening the screen with the team and its league.
     */
    public static Bundle newBundle(TeamResponse teamResponse, LeagueResponse leagueResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("team_response", teamResponse);
        bundle.putSerializable("league_response", leagueResponse);
        return bundle;
    }

    /**
     * Bundle variant carrying ids of players who left the league, so the pool leaves them out.
     */
    public static Bundle newBundle(TeamResponse teamResponse, ArrayList<Integer> playerIds) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("team_response", teamResponse);
        bundle.putIntegerArrayList(PLAYER_LEAVE_LEAGUE_IDS, playerIds);
        return bundle;
    }

    @Override
    public String getTitleString() {
        return getTeamName();
    }

    @Override
    public void initToolbar(ActionBar actionBar) {
        super.initToolbar(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public int getResourceId() {
        return R.layout.transfering_player_global_frgment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setSupportStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.color_white));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the presenter call, so both edit maps exist before results arrive and
        // the user starts editing.
        initView();
        // The league is taken from the team response; its id and season id are sent to the player
        // pool later.
        mLeagueResponse = getTeamResponse().getLeague();
        presenter.getTransferPlayerList(getTeamId());
        registerBus();
    }

    @Override
    public void setupLineupView() {
        // Adding, editing and removing are switched on before the base setup runs, and an edit
        // opens the player detail screen.
        lineupView.setAddable(true);
        lineupView.setEditable(true);
        lineupView.setRemovable(true);
        lineupView.setShowTransferValues(true);
        lineupView.setEditCallback((playerResponse, mainPosition, order) ->
                handlePlayerClicked(playerResponse, mainPosition, order));
        super.setupLineupView();
    }

    @Override
    protected void onLineupViewAddClicked(BasePlayerView view, int mainPosition, int order) {
        getPlayerTransferLeft(mainPosition, order);
        if (lineupView.isSetupComplete()) {
            return;
        }
        ArrayList<Integer> ignoreIds = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(mPlayerTransferLeft)) {
            for (Map.Entry<String, PlayerResponse> entry : mPlayerTransferLeft.entrySet()) {
                if (entry.getValue() != null) {
                    ignoreIds.add(entry.getValue().getId());
                }
            }
        }
        if (!CollectionUtils.isNullOrEmpty(mPlayerTransferIn)) {
            for (Map.Entry<String, PlayerResponse> entry : mPlayerTransferIn.entrySet()) {
                if (entry.getValue() != null) {
                    ignoreIds.add(entry.getValue().getId());
                }
            }
        }
        if (!CollectionUtils.isNullOrEmpty(mPlayerLeaveLeagueIds)) {
            ignoreIds.addAll(mPlayerLeaveLeagueIds);
        }
        // Placeholder that carries only the slot's position and order, so the pick can be placed
        // into that slot.
        PlayerResponse playerResponse = new PlayerResponse();
        playerResponse.setMainPosition(mainPosition);
        playerResponse.setOrder(order);
        PlayerPoolGlobalFragment.start(this, getString(R.string.transferring_player), getString(R.string.player_pool),
                ignoreIds, playerResponse
                , mLeagueResponse.getId()
                , mLeagueResponse.getSeasonId()
                , "transfer",
                AppUtilities.getMoney(Long.valueOf(presenter.getTotalBankValues())), mGameWeekResponse);
    }

    @Override
    protected void onAddClickedFromPopup(PlayerResponse content, int mainPosition, int order) {

    }

    @Override
    protected void onLineupViewContentClicked(PlayerResponse content) {
        // Players without an order sit in no slot, so clicks on them are ignored.
        if (content == null || content.getOrder() == null) {
            return;
        }
        handlePlayerClicked(content, content.getMainPosition(), content.getOrder());
    }

    @Override
    protected void onLineupViewInfoClicked(PlayerResponse content, int mainPosition, int order) {

    }

    @Override
    protected void onLineupViewRemoveClicked(PlayerResponse content, int mainPosition, int order) {
        PlayerResponse removeItem = getPlayerTransferIn(mainPosition, order);
        boolean isRemovePlayerTransfer = removeItem != null && content.getId() == removeItem.getId();
        if (isRemovePlayerTransfer) {
            mRealTransferLeft++;
            mTransferLeft++;
        }
        // With no spare transfer, a full squad may only drop an injured player; for example, if
        // the real count is 0 and all 18 slots are filled, removing a healthy player is refused.
        if (mRealTransferLeft <= 0 && !content.getInjured() && lineupView.getPlayersList().size() == 18) {
            showMessage(getString(R.string.global_transferring_not_allow_remove_player));
            if (isRemovePlayerTransfer) {
                mRealTransferLeft--;
                mTransferLeft--;
            }
            return;
        }
        // Refused when the shown count equals the number of empty slots, because one more empty
        // slot could not be filled; for example, a squad of 16 with 2 transfers left.
        if (mTransferLeft == 18 - (lineupView.getPlayersList().size())) {
            showMessage(getString(R.string.global_transferring_not_allow_remove_player_cus_number_of_player_equal_to_transfer_left));
            if (isRemovePlayerTransfer) {
                mRealTransferLeft--;
                mTransferLeft--;
            }
            return;
        }
        showMessage(getString(R.string.global_transfer_confirm_remove_player), R.string.yes, R.string.no,
                view -> {
                    savePlayerTransferLeft(content, mainPosition, order);
                    removePlayerTransferIn(mainPosition, order);
                    lineupView.removePlayer(content, content.getMainPosition());
                    presenter.calculatorBudget(null, null, content, 2);
                    presenter.updatePlayersStatistics(content, 2);
                    mRealTransferLeft--;
                    updateTransferLeft();
                }, view -> {
                    // cancelled: undo the counters raised above
                    if (isRemovePlayerTransfer) {
                        mRealTransferLeft--;
                        mTransferLeft--;
                    }
                });
    }

    @Override
    protected void getDataFromBundle() {
        super.getDataFromBundle();
        if (getArguments() == null) {
            return;
        }
        // May be null when the bundle came from the league variant of newBundle.
        mPlayerLeaveLeagueIds = getArguments().getIntegerArrayList(PLAYER_LEAVE_LEAGUE_IDS);

    }

    @Override
    protected LineupView<PlayerView> getLineupView() {
        return mLineUpView;
    }


    @Override
    public ITransferPlayerGlobalPresenter<ITransferPlayerGlobalView> createPresenter() {
        return new TransferPlayerGlobalPresenter(getAppComponent());
    }

    @Override
    public void displayTransfer(boolean isCanTransfer, int leftTransfers, GameWeekResponse gameWeekResponse, Calendar lastGameWeekDeadLine) {
        this.isCanTransfer = isCanTransfer;
        this.mTransferLeft = leftTransfers;
        // transfers remaining once the empty slots of the 18-player squad are filled
        this.mRealTransferLeft = leftTransfers - (18 - mPlayerOriginal.size());
        this.mGameWeekResponse = gameWeekResponse;
        // The deadline uses a 12-hour clock, and the AM/PM marker is upper-cased.
        mTvDealLineTime.setText(DateTimeUtils.convertCalendarToString(lastGameWeekDeadLine, "dd/MM/yyyy hh:mm a").toUpperCase());
        updateTransferLeft();
        // The round label is set only when a game week is present.
        Optional.from(gameWeekResponse).doIfPresent(response -> {
            mTvDealLine.setText(getString(R.string.pick_player_manager_game_week_dealine, String.valueOf(response.getRound())));
        });
    }

    @Override
    public void onTransferSuccess() {
        // Only the pending edit maps are cleared; the counters and the line-up keep their current
        // values.
        showMessage(getString(R.string.transfer_success));
        if (mPlayerTransferLeft != null) {
            mPlayerTransferLeft.clear();
        }
        if (mPlayerTransferIn != null) {
            mPlayerTransferIn.clear();
        }
    }

    @Override
    public void displayLineupPlayers(List<PlayerResponse> results) {
        // Stored before being passed on, so the allowance calculation and the per-club check see
        // the loaded squad.
        mPlayerOriginal = results;
        super.displayLineupPlayers(results);
    }

    @Override
    @OnClick(R.id.pickPlayerLineupCr4_tv_complete)
    public void onCompleteClicked() {
        // The maps are sent as they are, keyed by slot, once validation passes.
        if (!validateData()) {
            return;
        }
        presenter.completeLineup(getTeamId(), mPlayerTransferIn, mPlayerTransferLeft);
    }

    @OnClick(R.id.pickPlayerMangerCr4Frg_ll_refresh)
    public void resetTransfer() {
        // Drops all pending edits and asks the presenter to load the transfer list again.
        mPlayerTransferIn.clear();
        mPlayerTransferLeft.clear();
        presenter.getTransferPlayerList(getTeamId());
    }

    private PlayerResponse getPlayerTransferLeft(int mainPosition, int order) {
        // Key format is "mainPosition/order"; for example, position 2, order 1 gives "2/1".
        return mPlayerTransferLeft.get(mainPosition + "/" + order);
    }

    private PlayerResponse getPlayerTransferIn(int mainPosition, int order) {
        return mPlayerTransferIn.get(mainPosition + "/" + order);
    }

    private void handlePlayerClicked(PlayerResponse playerResponse, Integer mainPosition, Integer order) {
        // Only the player's id is used; the slot position and order are not passed on.
        PlayerDetailFragment.start(getContext(), playerResponse.getId(), -1, getString(R.string.player_list), -1, 8888,
                null, "transfer");
    }

    private void savePlayerTransferLeft(PlayerResponse playerResponse, int mainPosition, int order) {
        // Skipped when the slot already has a recorded removal, so the player who left first stays
        // recorded.
        if (getPlayerTransferLeft(mainPosition, order) == null) {
            mPlayerTransferLeft.put(mainPosition + "/" + order, playerResponse);
        }
    }

    private void savePlayerTransferIn(PlayerResponse playerResponse, int mainPosition, int order) {
        mPlayerTransferIn.put(mainPosition + "/" + order, playerResponse);
    }

    private void removePlayerTransferIn(int mainPosition, int order) {
        mPlayerTransferIn.remove(mainPosition + "/" + order);
    }

    private void initView() {
        mTvComplete.setEnabled(true);
        mPlayerTransferIn = new HashMap<>();
        mPlayerTransferLeft = new HashMap<>();
    }

    private void registerBus() {
        // Only action 0 events are handled; they carry the picked player as toPlayer and the slot
        // placeholder as fromPlayer. A pick that would put four players from one real club in the
        // squad is rejected before any state changes. Otherwise statistics and budget are updated
        // with action 1, the player is placed in that slot and recorded, and the shown count drops
        // by one.
        onEvent(TransferEvent.class, transferEvent -> {
            if (transferEvent.getAction() == 0) {
                if (!checkMaxPlayerInSameTeam(transferEvent.getToPlayer())) {
                    showMessage(getString(R.string.you_cannot_pick_more_than_3_players));
                    return;
                }
                presenter.updatePlayersStatistics(transferEvent.getToPlayer(), 1);
                presenter.calculatorBudget(null, null, transferEvent.getToPlayer(), 1);
                lineupView.addPlayer(transferEvent.getToPlayer(),
                        transferEvent.getFromPlayer().getMainPosition(), transferEvent.getFromPlayer().getOrder());
                savePlayerTransferIn(transferEvent.getToPlayer(),
                        transferEvent.getFromPlayer().getMainPosition(), transferEvent.getFromPlayer().getOrder());
                mTransferLeft--;
                updateTransferLeft();
            }
        });
    }

    private void updateTransferLeft() {
        // The flag follows the real count, while the label shows the user-facing count.
        isCanTransfer = mRealTransferLeft > 0;
        mTvTransferLeft.setText(String.valueOf(mTransferLeft));
    }

    /**
     * Shows a message for an unfilled line-up or a negative bank; with no player picked it returns
     * false without a message.
     */
    private boolean validateData() {
        if (!lineupView.isSetupComplete()) {
            showMessage(getString(R.string.message_team_lineup_is_not_completed_yet));
            return false;
        }
        if (presenter.getTotalBankValues() < 0) {
            showMessage(getString(R.string.current_budget_is_not_enough));
            return false;
        }
        return !CollectionUtils.isNullOrEmpty(mPlayerTransferIn);
    }

    @Override
    public void onDestroy() {
        // Posts a TransferEvent with action 0 only when the loaded squad was non-empty and had
        // empty slots.
        if (!CollectionUtils.isNullOrEmpty(mPlayerOriginal) && mPlayerOriginal.size() < 18) {
            bus.send(new TransferEvent(0));
        }
        super.onDestroy();
    }

    @Override
    public void updateCompleteButton(Long bankValue, Long otherValue) {
        // Enabled only when the bank is not negative and every slot is filled; otherwise the
        // button turns gray.
        boolean isCompleteBtnEnable = (bankValue >= 0) && lineupView.isSetupComplete();
        mTvComplete.setEnabled(isCompleteBtnEnable);
        mTvComplete.setBackgroundResource(isCompleteBtnEnable ? R.drawable.bg_button_yellow : R.drawable.bg_button_gray);
    }

    /**
     * Counts the candidate, plus the squad players and picked players from the same real club,
     * minus the removed ones, and allows at most 3. Example: two squad players from that club, one
     * of them removed, gives 1 + 2 - 1 = 2, so the pick passes. A null candidate fails.
     */
    private boolean checkMaxPlayerInSameTeam(PlayerResponse playerResponse) {
        if (playerResponse == null) {
            return false;
        }
        int count = 1;
        if (!CollectionUtils.isNullOrEmpty(mPlayerOriginal)) {
            for (PlayerResponse item : mPlayerOriginal) {
                if (playerResponse.getRealClubId() == item.getRealClubId()) {
                    count++;
                }
            }
        }
        if (!CollectionUtils.isNullOrEmpty(mPlayerTransferIn)) {
            for (PlayerResponse item : mPlayerTransferIn.values()) {
                if (playerResponse.getRealClubId() == item.getRealClubId()) {
                    count++;
                }
            }
        }
        if (!CollectionUtils.isNullOrEmpty(mPlayerTransferLeft)) {
            for (PlayerResponse item : mPlayerTransferLeft.values()) {
                if (playerResponse.getRealClubId() == item.getRealClubId()) {
                    count--;
                }
            }
        }
        return count <= 3;
    }

}
