/*
 * Asks the presenter for the team's transfer view: a paged player list sorted by one column and
 * filtered by one position, the injured players, and a header with transfers left, deadline
 * countdown and budget. refresh is the only path to a reload. It redraws the sort icons, clears
 * the list and requests again with the current column, orders and position. It runs on start, on
 * pull-to-refresh, after sort or filter changes and after a successful transfer. The team's own
 * players are picked out of the latest delivered list by their selected flag and serve as the
 * candidates to go out. A transfer is checked locally against transfers left and budget before the
 * presenter is asked, and success broadcasts a TeamEvent.
 */
package com.renvato.fantasy.fragments.leagues.team_details.gameplay_option.transferring;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.InjuredPlayerAdapter;
import com.renvato.adapters.v1.PlayerAdapter;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.textview.ExtTextViewCountdown;
import com.renvato.events.TeamEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_lineup.dialog.SelectDialog;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfers of a team in a transfer league: the team's players (checked) and the free players of
 * the league, sortable by three columns and filtered by position. Tapping a free player asks which
 * player of the same position goes out; an injured player can be picked to go out first.
 */
public class TransferringFragment extends BaseMvpFragment<ITransferringView, ITransferringPresenter<ITransferringView>> implements ITransferringView {
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_LEAGUE_ID = "key_league_id";
    private static final String KEY_SEASON_ID = "key_season_id";
    /**
     * Sort keys sent to the presenter, in the same order as the three option headers and the
     * entries of mOrders.
     */
    private static final String[] COLUMNS = {"point", "value", "name"};
    /**
     * Filter name under which the position key goes to the presenter; the empty key is the one
     * labelled as all positions.
     */
    private static final String FILTER_POSITION = "main_position";

    ExtRecyclerView<PlayerResponse> rvPlayer;
    ExtRecyclerView<PlayerResponse> rvInjured;
    ExtTextView tvOption1;
    ExtTextView tvOption2;
    ExtTextView tvOption3;
    ImageView ivSort1;
    ImageView ivSort2;
    ImageView ivSort3;
    LinearLayout option1;
    LinearLayout option2;
    LinearLayout option3;
    View budgetView;
    ExtTextView tvTransferringPlayerLeft;
    ExtTextView tvTransferringTimeLeft;
    ExtTextView tvTransferringPlayerLeftValue;
    ExtTextViewCountdown tvTransferringTimeLeftValue;
    ExtTextView tvBudgetValue;

    private int mTeamId;
    private int mLeagueId;
    private int mSeasonId;
    /**
     * Order of each column: 0 none, 1 ascending, -1 descending; one column at a time.
     */
    private final int[] mOrders = {-1, 0, 0};
    /**
     * Starts on points, matching the descending first entry of mOrders.
     */
    private String mSortColumn = COLUMNS[0];
    private String mPosition = "";
    /**
     * Whether player rows show the value column; flipped by the display button and reapplied on
     * every delivered list.
     */
    private boolean mShowValue = true;
    /**
     * Budget and transfers left from the latest header, used by transfer to refuse a move before
     * any request is made.
     */
    private long mBudget;
    private int mTransfersLeft;
    /**
     * Player marked to go out, from the team list or the injured list. A free player of the same
     * position tapped next is swapped in directly. Cleared only after a successful transfer.
     */
    private PlayerResponse mPlayerOut;
    /**
     * The team's own players from the latest delivered list; the out-player dialog draws its
     * choices from here.
     */
    private final List<PlayerResponse> mTeamPlayers = new ArrayList<>();
    private PlayerAdapter mAdapter;

    public static Bundle newBundle(int teamId, int leagueId, int seasonId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putInt(KEY_LEAGUE_ID, leagueId);
        bundle.putInt(KEY_SEASON_ID, seasonId);
        return bundle;
    }

    @Override
    public ITransferringPresenter<ITransferringView> createPresenter() {
        return new TransferringPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.transferring_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_transferring;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
        mLeagueId = getArguments().getInt(KEY_LEAGUE_ID);
        mSeasonId = getArguments().getInt(KEY_SEASON_ID);
    }

    @Override
    protected void initialized() {
        super.initialized();
        tvOption1.setText(R.string.teamdetails_column_points);
        tvOption2.setText(R.string.teamdetails_column_value);
        tvOption3.setText(R.string.teamdetails_column_name);
        // The tap's second argument is ignored, so every row tap goes to onPlayerClicked.
        mAdapter = new PlayerAdapter(getContext(), (player, refused) -> onPlayerClicked(player), null);
        rvPlayer.adapter(mAdapter).refreshListener(this::refresh).build();
        // A tap on an injured player only marks him to go out; the swap happens when a free player
        // is tapped afterwards.
        rvInjured.adapter(new InjuredPlayerAdapter(getContext(), this::onPlayerOut)).build();
        refresh();
    }

    private void refresh() {
        // Icons follow mOrders: hidden for 0, unrotated for descending -1, turned 180 degrees for
        // ascending 1.
        ImageView[] icons = {ivSort1, ivSort2, ivSort3};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setVisibility(mOrders[i] == 0 ? View.INVISIBLE : View.VISIBLE);
            icons[i].setRotation(mOrders[i] > 0 ? 180 : 0);
        }
        List<ExtKeyValuePair> filters = new ArrayList<>();
        filters.add(new ExtKeyValuePair(FILTER_POSITION, mPosition));
        // Cleared before the request, so rows from the previous sort or filter don't mix with the
        // new ones.
        rvPlayer.clear();
        // The whole mOrders array goes along with the column name and the position filter.
        presenter.getTeamTransferring(mTeamId, String.valueOf(mLeagueId), String.valueOf(mSeasonId), mSortColumn, filters, mOrders);
    }

    @Override
    public void showLoadingPagingListView(boolean isVisible) {
        if (isVisible) rvPlayer.startLoading();
        else rvPlayer.stopLoading();
    }

    @Override
    public void displayPlayers(List<PlayerResponse> players) {
        mTeamPlayers.clear();
        for (PlayerResponse player : players) {
            // The selected flag marks the team's own players within the mixed list.
            if (player.isSelected()) mTeamPlayers.add(player);
        }
        // Reapplied before rows are added, so new rows follow the current display toggle.
        mAdapter.setVisibleValue(mShowValue ? View.VISIBLE : View.GONE);
        rvPlayer.addItems(players);
    }

    @Override
    public void displayInjuredPlayers(List<PlayerResponse> injuredPlayers) {
        rvInjured.clear();
        rvInjured.addItems(injuredPlayers);
    }

    @Override
    public void displayHeader(boolean isTodayThursday, int transferringPlayersLeft, int transferringPlayersMax, long transferringTimeLeft, long teamBudget) {
        mBudget = teamBudget;
        mTransfersLeft = transferringPlayersLeft;
        mAdapter.setCurrentBudget(teamBudget);
        tvTransferringPlayerLeft.setText(R.string.teamdetails_transfers_left);
        tvTransferringPlayerLeftValue.setText(getString(R.string.teamdetails_transfers_left_value, transferringPlayersLeft, transferringPlayersMax));
        tvTransferringTimeLeft.setText(isTodayThursday ? R.string.teamdetails_deadline_today : R.string.teamdetails_time_left);
        // The time left comes in milliseconds and is split into days, hours and minutes. For
        // example, 90,000,000 ms is 1500 minutes: 1500 / 1440 gives 1 day, 1500 / 60 % 24 gives 1
        // hour, and 1500 % 60 gives 0 minutes.
        long minutes = transferringTimeLeft / 60000;
        tvTransferringTimeLeftValue.setText(getString(R.string.teamdetails_time_left_value, minutes / (60 * 24), minutes / 60 % 24, minutes % 60));
        tvBudgetValue.setText(getString(R.string.money_prefix, AppUtilities.getMoney(teamBudget)));
    }

    private void onPlayerClicked(PlayerResponse player) {
        // Three cases. A team player becomes the one to go out. A free player matching the marked
        // player's position is swapped in at once. Otherwise a dialog lists the team players of
        // that position so the user can pick who leaves.
        if (player.isSelected()) {
            onPlayerOut(player);
        } else if (mPlayerOut != null && mPlayerOut.getMainPosition() == player.getMainPosition()) {
            transfer(mPlayerOut, player);
        } else {
            List<PlayerResponse> candidates = new ArrayList<>();
            for (PlayerResponse own : mTeamPlayers) {
                if (own.getMainPosition() == player.getMainPosition()) candidates.add(own);
            }
            // With no team player in that position there is nothing to swap, so no dialog opens.
            if (candidates.isEmpty()) {
                showMessage(getString(R.string.teamdetails_no_player_to_replace));
                return;
            }
            SelectDialog.newInstance(candidates, out -> transfer(out, player)).show(getChildFragmentManager(), null);
        }
    }

    private void onPlayerOut(PlayerResponse player) {
        mPlayerOut = player;
        showMessage(getString(R.string.teamdetails_pick_player_in, player.getPlayerName()));
    }

    /**
     * The player going out frees his value, so the one coming in may cost up to the budget plus
     * that value; a dearer one is refused here.
     */
    private void transfer(PlayerResponse out, PlayerResponse in) {
        // Transfers left are checked before price. For example, with a budget of 5,000,000 and an
        // outgoing player worth 3,000,000, the incoming player may cost up to 8,000,000.
        if (mTransfersLeft <= 0) {
            showMessage(getString(R.string.teamdetails_no_transfers_left));
        } else if (in.getTransferValue() > mBudget + out.getTransferValue()) {
            showMessage(getString(R.string.teamdetails_over_budget, in.getPlayerName()));
        } else {
            presenter.transferPlayer(mTeamId, String.valueOf(mLeagueId), out.getId(), in.getId());
        }
    }

    @Override
    public void transferSuccess() {
        // The mark is dropped because that player has now left the team.
        mPlayerOut = null;
        // A TeamEvent without a team; the team detail screen listens for this event class and
        // reloads the team.
        bus.send(new TeamEvent(null, TeamEvent.EDIT_TEAM_SUCCESS));
        refresh();
    }

    @Override
    public void transferError(String errorMsg) {
        showMessage(errorMsg);
    }

    void onSortClicked(View view) {
        switch (view.getId()) {
            case R.id.option1:
                sortBy(0);
                break;
            case R.id.option2:
                sortBy(1);
                break;
            case R.id.option3:
                sortBy(2);
                break;
            // The picker offers all positions (empty key) or one of 0 to 3, preselects the current
            // key, and reloads on a pick.
            case R.id.filter:
                List<ExtKeyValuePair> positions = new ArrayList<>();
                positions.add(new ExtKeyValuePair("", getString(R.string.teamdetails_position_all)));
                positions.add(new ExtKeyValuePair("0", getString(R.string.teamdetails_goalkeepers)));
                positions.add(new ExtKeyValuePair("1", getString(R.string.teamdetails_defenders)));
                positions.add(new ExtKeyValuePair("2", getString(R.string.teamdetails_midfielders)));
                positions.add(new ExtKeyValuePair("3", getString(R.string.teamdetails_attackers)));
                ExtKeyValuePairDialogFragment.newInstance().setValue(mPosition).setExtKeyValuePairs(positions)
                        .setOnSelectedConsumer(pair -> {
                            mPosition = pair.getKey();
                            refresh();
                        }).show(getChildFragmentManager(), null);
                break;
            case R.id.display:
                // Only the rows are redrawn for this toggle; no new request is made.
                mShowValue = !mShowValue;
                mAdapter.setVisibleValue(mShowValue ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * A column tapped again turns its direction; another column starts descending.
     */
    private void sortBy(int column) {
        // For example, from {-1,0,0} a tap on points gives {1,0,0} and a second tap gives
        // {-1,0,0}, while a tap on value gives {0,-1,0}.
        int order = mOrders[column] == 0 ? -1 : -mOrders[column];
        for (int i = 0; i < mOrders.length; i++) {
            mOrders[i] = i == column ? order : 0;
        }
        mSortColumn = COLUMNS[column];
        refresh();
    }

    /**
     * Each info icon shows its own explanation as a message; any other id does nothing.
     */
    void onInfoClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMoreTransferringPlayerLeft:
                showMessage(getString(R.string.teamdetails_info_transfers_left));
                break;
            case R.id.ivMoreTransferringTimeLeft:
                showMessage(getString(R.string.teamdetails_info_time_left));
                break;
            case R.id.ivMoreBudget:
                showMessage(getString(R.string.teamdetails_info_budget));
                break;
        }
    }
}
