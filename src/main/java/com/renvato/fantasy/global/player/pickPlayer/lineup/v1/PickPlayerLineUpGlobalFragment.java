/*
 * Shows a team's lineup for picking players, letting the user add players through a popup, open
 * player details, and remove players after a confirmation dialog. Taps from the lineup view arrive
 * through the base-class hooks, are checked here, and are handed to the presenter's addPlayer or
 * removePlayer. The presenter reports budget changes back through updateCompleteButton. That
 * method stores the bank value used by the next popup and toggles the complete button on the
 * parent manager fragment when that parent exists. The game week passed to the add popup is
 * whatever setGameWeek last stored, and is null until then.
 */
package com.renvato.fantasy.global.player.pickPlayer.lineup.v1;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.zenvelio.util.DialogUtils;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.customizes.lineup.BasePlayerView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.lineup.v1.PlayerView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.player_details.PlayerDetailFragment;
import com.renvato.fantasy.fragments.leagues.your_team.players_popup.v1.PlayerPopupFragment;
import com.renvato.fantasy.global.player.lineup.PlayerLineUpGlobalFragment;
import com.renvato.fantasy.global.player.pickPlayer.manager.v2.PickPlayerManagerGlobalFragment;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;

public class PickPlayerLineUpGlobalFragment extends PlayerLineUpGlobalFragment<IPickPlayerLineUpGlobalView,
        IPickPlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView>,
        PlayerView, LineupView<PlayerView>> implements IPickPlayerLineUpGlobalView {

    /**
     * Bank budget last reported by updateCompleteButton; it starts at 0 and is forwarded to the
     * add popup.
     */
    private long mBankValues;
    private LineupView<PlayerView> mLineupView;
    /**
     * Parent manager fragment whose complete button this screen toggles; null when the parent is
     * not that type.
     */
    private PickPlayerManagerGlobalFragment mPickPlayerManagerGlobalFragment;
    private GameWeekResponse mGameWeek;


    @Override
    public void initToolbar(ActionBar supportActionBar) {
        super.initToolbar(supportActionBar);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public String getTitleString() {
        return getTeamName();
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        // Bound here and returned by getLineupView, so it stays null until bindView has run.
        mLineupView = view.findViewById(R.id.pickPlayerLineupCr4_tv_lineupView);
    }

    @Override
    public IPickPlayerLineUpGlobalPresenter<IPickPlayerLineUpGlobalView> createPresenter() {
        return new PickPlayerLineUpGlobalPresenter(getAppComponent());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLineupView();
    }


    @Override
    protected void onLineupViewAddClicked(BasePlayerView v, int position, int order) {

        // Opens the player popup in its own activity, passing the tapped slot, the last known bank
        // value, the stored game week and the players already in the lineup.
        AloneFragmentActivity.with(this).parameters(PlayerPopupFragment.

                newBundle(
                        getTeamId(),
                        position, // position
                        order, // order
                        2222, // requestCode
                        mBankValues, // bank budget
                        mGameWeek, // gameweek
                        mLineupResponse.getLeague(),
                        lineupView.getPlayersList()

                )

        ).start(PlayerPopupFragment.class);
    }

    @Override
    protected void onLineupViewContentClicked(PlayerResponse player) {
        // Opens the detail screen for the tapped player, taking the game week from mTeamResponse
        // rather than from mGameWeek.
        AloneFragmentActivity.with(this).parameters(
                PlayerDetailFragment.newBundle(player.getId(),
                        getTeamId(),
                        getString(R.string.player_list),
                        -2,
                        8888,
                        mTeamResponse.getGameWeek(),
                        "transfer"
                )
        ).start(PlayerDetailFragment.class);
    }

    @Override
    protected void onAddClickedFromPopup(PlayerResponse player, int position, int order) {
        // Checks run in this order, and each failure reports through callback and stops: missing
        // player, player already in the lineup, slot already taken, then full position.
        if (player == null) {
            callback.accept(false, getString(R.string.some_thing_wrong));
            return;
        }

        if (samePlayerInLineUp(player)) { // same lineup
            callback.accept(false, getString(R.string.you_cannot_pick_same_player));
            return;
        }

        if (samePlayerInPosition(position, order)) { // same position
            callback.accept(false, getString(R.string.you_cannot_pick_same_player_in_position));
            return;
        }

        // An add already in flight is dropped without calling the callback at all.
        if (isAddingPlayer) {
            return;
        }

        if (!lineupView.isFullPosition(position)) {
            // An order of -1 lets the lineup view choose the slot; for example, order -1 at
            // position 2 becomes lineupView.getOrder(2), while order 3 is kept.
            order = order == -1 ? lineupView.getOrder(position) : order;
            presenter.addPlayer(player, getTeamId(), position, order);
        } else {
            callback.accept(false, getString(R.string.message_full_position));
        }

    }


    @Override
    protected void onLineupViewRemoveClicked(PlayerResponse player, int position, int order) {
        // Removal runs only after the user confirms; the presenter is given order 0, and its
        // request sends only the player id.
        DialogUtils.messageBox(mActivity, 0, getString(R.string.app_name),
                getString(R.string.message_confirm_remove_lineup_player),
                getString(R.string.ok),
                getString(R.string.cancel),
                (dialog, which) -> presenter.removePlayer(player, getTeamId(), position, 0),
                (dialog, which) -> dialog.dismiss());
    }

    @Override
    protected void onLineupViewInfoClicked(PlayerResponse lineupPlayer, int position, int playerIndex) {
        // The info action on a lineup player leads to the same remove confirmation.
        onLineupViewRemoveClicked(lineupPlayer, position, playerIndex);
    }

    @Override
    public void setupLineupView() {

        // Enables adding, removing and transfer values but turns editing off, all before the base
        // setup runs.
        lineupView.setAddable(true);
        lineupView.setEditable(false);
        lineupView.setRemovable(true);
        lineupView.setShowTransferValues(true);

        // A parent of another fragment type raises ClassCastException and leaves the field null; a
        // null parent simply casts to null.
        try {
            mPickPlayerManagerGlobalFragment = (PickPlayerManagerGlobalFragment) getParentFragment();
        } catch (Exception ex) {
            mPickPlayerManagerGlobalFragment = null;
        }

        super.setupLineupView();
    }

    @Override
    protected LineupView<PlayerView> getLineupView() {
        return mLineupView;
    }

    @Override
    public void updateCompleteButton(Long bank, Long teamValue) {
        mBankValues = bank;
        // The button is enabled only with a non-negative bank and a complete lineup; bank 0 with
        // every slot filled enables it, bank -500 does not.
        boolean isEnable = bank >= 0 && lineupView.isSetupComplete();

        // Without a manager parent the bank is still stored, but no button changes.
        if (mPickPlayerManagerGlobalFragment != null) {
            mPickPlayerManagerGlobalFragment.mTvComplete.setEnabled(isEnable);

            mPickPlayerManagerGlobalFragment.mTvComplete.setBackgroundResource(isEnable ? R.drawable.bg_button_yellow
                    : R.drawable.bg_button_gray);


        }

    }

    public void setGameWeek(GameWeekResponse gameWeek) {
        mGameWeek = gameWeek;
    }
}
