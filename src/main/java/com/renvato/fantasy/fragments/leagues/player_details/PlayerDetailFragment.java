/*
 * Shows one player's details, fetched by id. The launch helpers pack id, team, title, mode,
 * request code, game week and game play into a bundle. onCreate reads them back, initialized asks
 * the presenter for the player, and displayPlayer fills the views and the per-week list.
 * onViewCreated sets the pick button's visibility through canPick, and the menu click calls pick
 * only once a player has loaded. Subclasses therefore supply both methods and must set any fields
 * canPick needs before calling super.onViewCreated. Tapping the header switches between the stat
 * counters and the per-week list.
 */
package com.renvato.fantasy.fragments.leagues.player_details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.zenvelio.customview.listview.ExtPagingListView;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.images.CircleImageViewApp;
import com.renvato.fantasy.R;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.utilities.AppUtilities;
import com.renvato.utilities.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's details as the server has them: avatar, name, positions, state, points, club, value,
 * stat counters and his points per game week. The pick button shows only where a subclass lets
 * the player be picked.
 */
public class PlayerDetailFragment extends BaseMvpFragment<IPlayerDetailView, IPlayerDetailPresenter<IPlayerDetailView>>
        implements IPlayerDetailView {
    /**
     * Bundle keys shared with subclasses, which add their own keys to the same bundle.
     */
    protected static final String KEY_PLAYER_ID = "key_player_id";
    protected static final String KEY_TEAM_ID = "key_team_id";
    protected static final String KEY_TITLE = "key_title";
    protected static final String KEY_MODE = "key_mode";
    protected static final String KEY_REQUEST_CODE = "key_request_code";
    protected static final String KEY_GAME_WEEK = "key_game_week";
    protected static final String KEY_GAMEPLAY = "key_gameplay";

    View ivInfo;
    View viewPick;
    ImageView ivPick;
    ExtTextView tvPick;
    ExtTextView tvName;
    ExtTextView tvMainPosition;
    ExtTextView tvMinorPosition;
    FlexboxLayout llPosition;
    CircleImageViewApp ivAvatar;
    ExtTextView tvState;
    ExtTextView tvPoints;
    ExtTextView tvClub;
    ExtTextView tvValue;
    ExtTextView tvFilter;
    ExtTextView tvGoals;
    ExtTextView tvAssists;
    ExtTextView tvCleanSheet;
    ExtTextView tvDuelsWin;
    ExtTextView tvPasses;
    ExtTextView tvShots;
    ExtTextView tvSaves;
    ExtTextView tvYellowCards;
    ExtTextView tvDribbles;
    ExtTextView tvTurnovers;
    ExtTextView tvBallsRecovered;
    ExtTextView tvFoulsCommitted;
    ExtTextView tvTotalOfThisGameWeek;
    View statisticGroup;
    View statisticListGroup;
    ExtPagingListView<String> rvStatistics;
    View budget;

    protected int playerId;
    protected int teamId;
    protected String title;
    /**
     * -1 and -2 open the plain details; the lineup variant uses it for the pick state.
     */
    protected int mode;
    protected GameWeekResponse gameWeek;
    protected String gameplay;
    /**
     * Null until displayPlayer runs; onMenuClicked relies on this to ignore taps that come before
     * loading ends.
     */
    protected PlayerResponse player;

    public static void start(Context context, int playerId, int teamId, String title, int mode,
                             int requestCode, GameWeekResponse gameWeek, String gameplay) {
        AloneFragmentActivity.with(context)
                .parameters(newBundle(playerId, teamId, title, mode, requestCode, gameWeek, gameplay))
                .start(PlayerDetailFragment.class);
    }

    /**
     * Passes no request code (0) and no game week, so the week total falls back to the player's
     * own game-week points.
     */
    public static void start(Context context, int playerId, int teamId, String title, int mode, String gameplay) {
        start(context, playerId, teamId, title, mode, 0, null, gameplay);
    }

    public static Bundle newBundle(int playerId, Integer teamId, String title, int mode, int requestCode,
                                   GameWeekResponse gameWeek, String gameplay) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PLAYER_ID, playerId);
        // A null team is stored as -1, the same default onCreate uses when the key is absent.
        bundle.putInt(KEY_TEAM_ID, teamId == null ? -1 : teamId);
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_MODE, mode);
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        bundle.putSerializable(KEY_GAME_WEEK, gameWeek);
        bundle.putString(KEY_GAMEPLAY, gameplay);
        return bundle;
    }

    @Override
    public IPlayerDetailPresenter<IPlayerDetailView> createPresenter() {
        return new PlayerDetailPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.player_detail_fragment;
    }

    @Override
    public String getTitleString() {
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so title, mode and the other fields are
        // already set when base creation runs.
        Bundle args = requireArguments();
        playerId = args.getInt(KEY_PLAYER_ID);
        teamId = args.getInt(KEY_TEAM_ID, -1);
        title = args.getString(KEY_TITLE);
        mode = args.getInt(KEY_MODE);
        gameWeek = (GameWeekResponse) args.getSerializable(KEY_GAME_WEEK);
        gameplay = args.getString(KEY_GAMEPLAY);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the value counts only where players are bought
        budget.setVisibility("transfer".equals(gameplay) ? View.VISIBLE : View.GONE);
        // canPick is called here, so a subclass must set whatever it checks before calling this
        // method.
        viewPick.setVisibility(canPick() ? View.VISIBLE : View.GONE);
        // The screen opens on the stat counters.
        showStatistics(true);
    }

    @Override
    protected void initialized() {
        // The answer arrives in displayPlayer; errors reach showMessage through the presenter.
        presenter.getPlayer(playerId);
    }

    /**
     * Whether this screen offers the pick button; the plain details do not.
     */
    protected boolean canPick() {
        return false;
    }

    /**
     * Picks the player for the screen that opened this one.
     */
    protected void pick() {
    }

    @Override
    public void displayPlayer(PlayerResponse player) {
        // Kept for pick and for the guard in onMenuClicked.
        this.player = player;
        ivAvatar.setImageUri(player.getPhoto());
        tvName.setText(player.getName());
        tvMainPosition.setText(PlayerUtils.getPositionText(requireContext(), player.getMainPosition(), true));
        Integer minor = player.getMinorPosition();
        // The minor position shows only when it is present and differs from the main one, so a
        // player with a single position gets one label.
        boolean showMinor = minor != null && minor != player.getMainPosition();
        tvMinorPosition.setVisibility(showMinor ? View.VISIBLE : View.GONE);
        if (showMinor) {
            tvMinorPosition.setText(PlayerUtils.getPositionText(requireContext(), minor, true));
        }
        tvState.setText(player.getInjured() ? R.string.playerpool_injured : R.string.playerpool_available);
        tvPoints.setText(String.valueOf(player.getSeasonPoint()));
        // A player without a real club shows an empty club name.
        tvClub.setText(player.getRealClub() == null ? "" : player.getRealClub().getNameWithCapitalize());
        tvValue.setText(getString(R.string.money_prefix, AppUtilities.getMoney(player.getTransferValue())));
        tvGoals.setText(String.valueOf(player.getGoals()));
        tvAssists.setText(String.valueOf(player.getAssists()));
        tvCleanSheet.setText(String.valueOf(player.getCleanSheet()));
        tvDuelsWin.setText(String.valueOf(player.getDuelsTheyWin()));
        tvPasses.setText(String.valueOf(player.getPasses()));
        tvShots.setText(String.valueOf(player.getShots()));
        tvSaves.setText(String.valueOf(player.getSaves()));
        tvYellowCards.setText(String.valueOf(player.getYellowCards()));
        tvDribbles.setText(String.valueOf(player.getDribbles()));
        tvTurnovers.setText(String.valueOf(player.getTurnovers()));
        tvBallsRecovered.setText(String.valueOf(player.getBallsRecovered()));
        tvFoulsCommitted.setText(String.valueOf(player.getFoulsCommitted()));

        // points of the game week the caller is in, else of the current one
        int weekPoints = player.getGameWeekPoint();
        // One row for each week the server listed; a null list leaves the per-week list empty.
        List<String> rows = new ArrayList<>();
        if (player.getGameweeks() != null) {
            for (GameWeekResponse week : player.getGameweeks()) {
                // Weeks without a title are named by their round number.
                String name = TextUtils.isEmpty(week.getTitle()) ? String.valueOf(week.getRound()) : week.getTitle();
                rows.add(getString(R.string.playerpool_week_points, name, week.getPoint()));
                // When the caller passed a game week, the row with the same round supplies the
                // total. With round 5 passed and a round-5 week scoring 7, the total shows 7
                // whatever getGameWeekPoint holds. If no round matches, getGameWeekPoint stays.
                if (gameWeek != null && gameWeek.getRound() == week.getRound()) {
                    weekPoints = week.getPoint();
                }
            }
        }
        tvTotalOfThisGameWeek.setText(String.valueOf(weekPoints));
        // Cleared first, so a second displayPlayer replaces the rows instead of adding to them.
        rvStatistics.getExtBaseAdapter().clear();
        rvStatistics.addNewItems(rows);
        // Ends the list's loading state now that its rows are in.
        rvStatistics.stopLoading();
    }

    /**
     * Shows either the stat counters or the list of points per game week.
     */
    private void showStatistics(boolean counters) {
        // The two groups never show together, and the filter label names the one that is showing.
        statisticGroup.setVisibility(counters ? View.VISIBLE : View.GONE);
        statisticListGroup.setVisibility(counters ? View.GONE : View.VISIBLE);
        tvFilter.setText(counters ? R.string.playerpool_statistics : R.string.playerpool_game_weeks);
    }

    void onInfoClicked() {
        showMessage(getString(R.string.playerpool_points_info));
    }

    void onMenuClicked(View view) {
        // Does nothing until the player has loaded, or on screens without a pick button.
        if (player != null && canPick()) {
            pick();
        }
    }

    void onClicked(View view) {
        // Switches to the week list when the counters are visible, and back to the counters
        // otherwise.
        showStatistics(statisticGroup.getVisibility() != View.VISIBLE);
    }
}
