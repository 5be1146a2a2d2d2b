/*
 * Drives the screen where a user fills a global team's lineup. Tapping an empty slot opens a
 * player popup, tapping a filled one opens player details, and remove or info asks for
 * confirmation. Players chosen in the popup are checked locally before the presenter is asked to
 * add them. Presenter results come back through updateBank, updateTeamValues and
 * updateCompleteButton. These forward budget and lineup over the event bus and enable or disable
 * the parent manager fragment's Complete button. The bank value stored on each update is what the
 * next popup receives as the available budget.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.zenvelio.interfaces.Optional;
import com.zenvelio.util.DialogUtils;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.customizes.lineup.BasePlayerView;
import com.renvato.customizes.lineup.v3.LineupView;
import com.renvato.customizes.lineup.v3.PlayerView;
import com.renvato.events.BudgetEvent;
import com.renvato.events.LineupEvent;
import com.renvato.events.SetupTeamEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.v2.PlayerPopupFragment;
import com.renvato.fantasy.global.player.lineup.PlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.manager.v2.PickPlayerManagerGlobalFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

public class PickPlayerLineUpGlobalFragment extends PlayerLineUpGlobalFragment<IPickPlayerLineUpGlobalView,
        IPickPlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView>,
        PlayerView,
        LineupView<PlayerView>>
        implements IPickPlayerLineUpGlobalView {
    /**
     * Bound in bindView and handed to the base class through getLineupView.
     */
    private LineupView<PlayerView> mLineupView;
    private TextView btnAutoPick, btnResetPlayers;
    private PickPlayerManagerGlobalFragment mPickPlayerManagerGlobalFragment;
    /**
     * Latest bank reported through updateCompleteButton and passed to the player popup, so it
     * stays 0 until the presenter first reports a budget.
     */
    private long mBankValues;
    /**
     * Set from outside via setGameWeek; null until then, and forwarded unchanged to the popup.
     */
    private GameWeekResponse mGameWeek;

    @Override
    public String getTitleString() {
        return getTeamName();
    }

    @Override
    public IPickPlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView> createPresenter() {
        return new PickPlayerLineUpGlobalPresenter(getAppComponent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configures the lineup once the base fragment has set up its view.
        setupLineupView();
    }

    @Override
    protected void bindView(View view) {
        mLineupView = view.findViewById(R.id.lineupViewV3);
        btnAutoPick = view.findViewById(R.id.btnAutoPick);
        btnResetPlayers = view.findViewById(R.id.btnResetPlayers);
    }

    @Override
    protected LineupView<PlayerView> getLineupView() {
        return mLineupView;
    }


    @Override
    protected void onLineupViewAddClicked(BasePlayerView playerView, int position, int order) {
        // An empty slot opens the player popup for that position and order, passing the team,
        // current bank, game week, league and the players already in the lineup.
        AloneFragmentActivity.with(this)
                .parameters(PlayerPopupFragment.newBundle(
                        getTeamId(),
                        position,
                        order,
                        2222,
                        mBankValues,
                        mGameWeek,
                        mLineupResponse.getLeague(),
                        lineupView.getPlayersList()))
                .showToolbar(false)
                .setStatusTransluent(true)
                .start(PlayerPopupFragment.class);
    }

    @Override
    protected void onLineupViewContentClicked(PlayerResponse data) {
        // A null player means there is nothing to show details for.
        if (data == null) {
            return;
        }
        AloneFragmentActivity.with(this)
                .parameters(PlayerDetailFragment.newBundle(
                        data.getId(), getTeamId(), getString(R.string.player_list),
                        -2,
                        8888,
                        mTeamResponse.getGameWeek(),
                        "transfer"))
                .start(PlayerDetailFragment.class);
    }

    @Override
    protected void onAddClickedFromPopup(PlayerResponse player, int position, int order) {
        // Checks run in this order and stop at the first match: null player, player already in the
        // lineup, slot already taken, an add still in flight, then a full position. Only when all
        // of them pass does the presenter get the request.
        Boolean isError = false;
        if (player == null) {
            callback.accept(isError, getString(R.string.some_thing_wrong));
        } else {
            if (samePlayerInLineUp(player)) {
                callback.accept(isError, getString(R.string.you_cannot_pick_same_player));
            } else if (samePlayerInPosition(position, order)) {
                callback.accept(isError, getString(R.string.you_cannot_pick_same_player_in_position));
            } else if (isAddingPlayer) {
                // a player is already being added, ignore this request
            } else if (!lineupView.isFullPosition(position)) {
                // An order of -1 lets the lineup choose: the order comes from
                // lineupView.getOrder(position), while any other order is kept as given.
                int finalOrder = (order == -1 ? lineupView.getOrder(position) : order);
                presenter.addPlayer(player, getTeamId(), position, finalOrder);
            } else {
                callback.accept(isError, getString(R.string.message_full_position));
            }
        }
    }

    @Override
    protected void onLineupViewRemoveClicked(PlayerResponse data, int position, int index) {
        // Removal only happens after the user confirms; OK sends the remove request to the
        // presenter, and Cancel just closes the dialog.
        DialogUtils.messageBox(mActivity,
                0,
                getString(R.string.app_name),
                getString(R.string.message_confirm_remove_lineup_player),
                getString(R.string.ok),
                getString(R.string.cancel),
                (di1, i31) -> presenter.removePlayer(data, getTeamId(), position, 0),
                (di1, i1) -> di1.dismiss());
    }

    @Override
    protected void onLineupViewInfoClicked(PlayerResponse data, int position, int index) {
        // The info action behaves the same as remove and shows the same confirmation.
        onLineupViewRemoveClicked(data, position, index);
    }


    @Override
    public void setupLineupView() {
        // Slots can be added to and removed but not edited, and they show transfer values; these
        // flags are set before the base setup runs.
        lineupView.setAddable(true);
        lineupView.setEditable(false);
        lineupView.setRemovable(true);
        lineupView.setShowTransferValues(true);
        // If the parent is not a PickPlayerManagerGlobalFragment, the cast throws and the field
        // stays null, which turns auto-pick, reset and the Complete-button update into no-ops.
        try {
            mPickPlayerManagerGlobalFragment = (PickPlayerManagerGlobalFragment) getParentFragment();
        } catch (Exception e) {
            mPickPlayerManagerGlobalFragment = null;
        }
        super.setupLineupView();

    }

    @Override
    public void updateCompleteButton(Long currentBank, Long value) {
        this.mBankValues = currentBank;
        // Completion needs a non-negative bank and a fully set lineup. A bank of -500 keeps the
        // button disabled and gray even when every slot is filled, while 0 with a full lineup
        // enables it in yellow.
        boolean canComplete = currentBank >= 0 && lineupView.isSetupComplete();
        if (mPickPlayerManagerGlobalFragment != null) {
            mPickPlayerManagerGlobalFragment.mTvComplete.setEnabled(canComplete);
            mPickPlayerManagerGlobalFragment.mTvComplete.setBackgroundResource(canComplete
                    ? R.drawable.bg_button_yellow_2
                    : R.drawable.bg_button_gray_2);
        }
    }

    @OnClick(R.id.btnResetPlayers)
    public void doResetPlayers() {
        // Reset and auto-pick are delegated to the parent manager fragment for this team; without
        // a parent manager the click does nothing.
        Optional.from(mPickPlayerManagerGlobalFragment)
                .doIfPresent(o -> o.doRemoveAutoPickPlayer(getTeamId()));
    }

    @OnClick(R.id.btnAutoPick)
    public void doAutoPickPlayersAndFill() {
        Optional.from(mPickPlayerManagerGlobalFragment)
                .doIfPresent(o -> o.doAutoPickPlayer(getTeamId()));
    }


    @Override
    public void updateBank(Long bank) {
        // Publishes the new bank and the current lineup players on the event bus for its
        // subscribers.
        bus.send(new BudgetEvent(bank));
        bus.send(new LineupEvent(lineupView.getPlayersList()));
    }

    @Override
    public void updateTeamValues(Long teamValues) {
        // Sends a setup event carrying only the team value.
        bus.send(new SetupTeamEvent.Builder()
                .setTeamValues(teamValues)
                .build());
    }

    /**
     * Statistic updates from the presenter have no effect on this screen.
     */
    @Override
    public void updateStatistic(int position, int mult) {
    }

    @Override
    public void displayStatistic(StatisticResponse statisticResponse) {
    }

    /**
     * Must be called before a slot is tapped for the popup to receive a game week.
     */
    public void setGameWeek(GameWeekResponse gameWeek) {
        this.mGameWeek = gameWeek;
    }

    @Override
    public int getResourceId() {
        return R.layout.pick_player_line_up_global_fragment_v2;
    }
}
