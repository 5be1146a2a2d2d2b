/*
 * Shows one round of a team's line-up. The squad of that round is fetched through
 * TeamSquadPresenter without sorting, and each player goes onto a read-only LineupView if the
 * formation has room for his order in his position; the rest fill a horizontal bench list. Only
 * the pitch players' points are summed into the total. The round starts at the one passed in and
 * can be switched to any round from 1 up to it, which reloads the list. The formation comes from
 * the arguments only, so every round is laid out with it.
 */
package com.renvato.fantasy.fragments.leagues.team_details.team_lineup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePairDialogFragment;
import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.adapters.TeamLineupPlayerAdapter;
import com.renvato.common.activities.AloneFragmentActivity;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.customizes.recyclerview.ExtRecyclerView;
import com.renvato.customizes.textview.NoPaddingTextView;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.ITeamSquadPresenter;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.ITeamSquadView;
import com.renvato.fantasy.fragments.leagues.team_details.team_squad.TeamSquadPresenter;
import com.renvato.fantasy.fragments.leagues.team_preview.LineupPreviewFragment;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.TeamSquadResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's line-up of one round: the players of the formation on the pitch with their points and
 * the rest on the bench. The formation row leads to the line-up preview.
 */
public class TeamLineupFragment extends BaseMvpFragment<ITeamSquadView, ITeamSquadPresenter<ITeamSquadView>> implements ITeamSquadView {
    private static final String KEY_TEAM_ID = "key_team_id";
    private static final String KEY_ROUND = "key_round";
    private static final String KEY_FORMATION = "key_formation";
    /**
     * Number of slots on the pitch; a fresh array of this size empties the lineup before each
     * fill.
     */
    private static final int TEAM_PLAYER_SIZE = 11;
    private static final String DEFAULT_FORMATION = "4-4-2";

    ExtTextView tvTitle;
    ExtTextView tvPitch;
    ExtTextView tvPitchRound;
    NoPaddingTextView tvTotalPoint;
    View ivArrow;
    View formation;
    LineupView lineupView;
    LinearLayout llRound;
    ExtRecyclerView<PlayerResponse> rvPlayer;

    private int mTeamId;
    /**
     * Latest round, the upper end of the round picker; mRound is the round on screen.
     */
    private int mCurrentRound;
    private int mRound;
    private String mFormation;
    private TeamLineupPlayerAdapter mBenchAdapter;

    public static Bundle newBundle(int teamId, int currentRound, String formation) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        bundle.putInt(KEY_ROUND, currentRound);
        bundle.putString(KEY_FORMATION, formation);
        return bundle;
    }

    @Override
    public ITeamSquadPresenter<ITeamSquadView> createPresenter() {
        return new TeamSquadPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.team_lineup_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_lineup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
        mCurrentRound = getArguments().getInt(KEY_ROUND);
        // Falls back to 4-4-2 when the argument is absent or null.
        mFormation = getArguments().getString(KEY_FORMATION, DEFAULT_FORMATION);
        mRound = mCurrentRound;
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The pitch is read-only and shows each player's club and points.
        lineupView.setEditable(false);
        lineupView.setAddable(false);
        lineupView.setRemovable(false);
        lineupView.setDisplayClub(true);
        lineupView.setDisplayPoint(true);
        mBenchAdapter = new TeamLineupPlayerAdapter(getContext(), true, false, true, rvPlayer.getRecyclerView(), null);
        rvPlayer.adapter(mBenchAdapter).layoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)).build();
        tvPitch.setText(getString(R.string.teamdetails_formation, mFormation));
        load();
    }

    private void load() {
        tvPitchRound.setText(getString(R.string.teamdetails_round, mRound));
        // The list is cleared before loading, so a round switch replaces the bench instead of
        // adding to it.
        rvPlayer.clear();
        rvPlayer.startLoading();
        // Sort column and direction are null, so the players are only split by formation, not
        // sorted.
        presenter.getTeamSquad(mTeamId, null, null, mRound);
    }

    @Override
    public void displayViews(String gameplayOption) {
        // Titled with the round on screen; gameplayOption is not used.
        tvTitle.setText(getString(R.string.teamdetails_lineup_of_round, mRound));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void displayTeamSquad(TeamSquadResponse body) {
        // A player plays when the formation has a place for his order in his position
        // ("4-4-2": 1 goalkeeper, 4 defenders, 4 midfielders, 2 attackers); the others sit on the bench.
        String[] rows = mFormation.split("-");
        List<PlayerResponse> bench = new ArrayList<>();
        lineupView.setFormation(mFormation);
        lineupView.setPlayers(new PlayerResponse[TEAM_PLAYER_SIZE]);
        lineupView.notifyDataSetChanged();
        int total = 0;
        for (PlayerResponse player : body.getPlayers()) {
            // The round's position is used when set; otherwise the player's main position is used.
            int position = player.getPosition() == null ? player.getMainPosition() : player.getPosition();
            // For "4-4-2", rows is {"4","4","2"}: position 0 gets one place, positions 1 and 2 get
            // four, position 3 gets two, and position 4 or higher gets none because it falls past
            // the rows.
            int places = position == 0 ? 1 : position - 1 < rows.length ? Integer.parseInt(rows[position - 1]) : 0;
            // Orders count from 1: a position-3 player of order 2 plays, while one of order 3 goes
            // to the bench, as does any player without an order.
            if (player.getOrder() != null && player.getOrder() <= places) {
                lineupView.addPlayer(player, position, player.getOrder());
                total += player.getPoint();
            } else {
                bench.add(player);
            }
        }
        // The total covers only the players placed on the pitch.
        tvTotalPoint.setText(String.valueOf(total));
        rvPlayer.addItems(bench);
    }

    @Override
    public void handleAction() {
        // Ends the bench list's loading indicator once the request finishes.
        rvPlayer.stopLoading();
    }

    @Override
    public void showMessage(String message) {
        // Stops the loading before the message, so the bench list does not keep spinning after an
        // error.
        rvPlayer.stopLoading();
        super.showMessage(message);
    }

    void onArrowClicked() {
        // The preview gets only the team, not the round on screen.
        AloneFragmentActivity.with(this).parameters(LineupPreviewFragment.newBundle(mTeamId)).start(LineupPreviewFragment.class);
    }

    void onRoundClick() {
        List<ExtKeyValuePair> rounds = new ArrayList<>();
        // Rounds 1 to mCurrentRound, keyed by their number; a current round of 0 gives an empty
        // picker.
        for (int round = 1; round <= mCurrentRound; round++) {
            rounds.add(new ExtKeyValuePair(String.valueOf(round), getString(R.string.teamdetails_round, round)));
        }
        ExtKeyValuePairDialogFragment.newInstance().setValue(String.valueOf(mRound)).setExtKeyValuePairs(rounds)
                .setOnSelectedConsumer(pair -> {
                    // The key is the round number as text, so it parses back, and the screen then
                    // reloads that round.
                    mRound = Integer.parseInt(pair.getKey());
                    load();
                }).show(getChildFragmentManager(), null);
    }
}
