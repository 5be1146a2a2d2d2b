/*
 * Shows any team's line-up read-only. onCreate reads the team id, and initialized sets up the
 * pitch and asks the presenter for the line-up. Three callbacks answer. displayTeamState sets the
 * title, the budget and the owner-only bottom bar, and stores the formation. displayLineupPlayers
 * places players on that stored formation, or on 4-4-2 if none has arrived. displayStatistic fills
 * the four per-position counts.
 */
package com.renvato.fantasy.fragments.leagues.team_preview;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zenvelio.customview.textview.ExtTextView;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.lineup.StatisticView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.fantasy.R;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;

import java.util.List;

/**
 * A team's line-up on the pitch with its players per position and its budget; the switch shows
 * the players' values instead of their names.
 */
public class LineupPreviewFragment extends BaseMvpFragment<ILineupPreviewView, ITeamPreviewPresenter<ILineupPreviewView>> implements ILineupPreviewView {
    private static final String KEY_TEAM_ID = "key_team_id";
    /**
     * Every line-up is drawn on eleven slots, whatever the formation.
     */
    private static final int TEAM_PLAYER_SIZE = 11;

    ExtTextView tvTitle;
    LineupView lineupView;
    StatisticView svGoalkeeper;
    StatisticView svDefender;
    StatisticView svMidfielder;
    StatisticView svAttacker;
    ExtTextView tvBudget;
    View bottom;

    private int mTeamId;
    private String mFormation = "4-4-2";

    public static Bundle newBundle(int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        return bundle;
    }

    @Override
    public ITeamPreviewPresenter<ILineupPreviewView> createPresenter() {
        return new LineupPreviewDataPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.lineup_preview_fragment;
    }

    @Override
    public int getTitleId() {
        return R.string.teamdetails_lineup_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = getArguments().getInt(KEY_TEAM_ID);
    }

    @Override
    protected void initialized() {
        super.initialized();
        // The pitch is read-only: no editing, adding or removing, and each player's club is shown.
        lineupView.setEditable(false);
        lineupView.setAddable(false);
        lineupView.setRemovable(false);
        lineupView.setDisplayClub(true);
        presenter.getLineup(mTeamId);
    }

    @Override
    public void displayTeamState(TeamResponse team) {
        if (team == null) return;
        // A team with no formation keeps the one already stored, which starts as 4-4-2.
        if (team.getFormation() != null) mFormation = team.getFormation();
        tvTitle.setText(team.getName());
        tvBudget.setText(getString(R.string.money_prefix, AppUtilities.getMoney(team.getCurrentBudget())));
        // The bottom bar shows only when the current user owns the team.
        bottom.setVisibility(AppUtilities.isOwner(getContext(), team.getUserId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void displayLineupPlayers(List<PlayerResponse> playerList) {
        // The pitch is reset to eleven empty slots before the null check, so a null list leaves it
        // empty and a reload shows no player twice.
        String[] rows = mFormation.split("-");
        lineupView.setFormation(mFormation);
        lineupView.setPlayers(new PlayerResponse[TEAM_PLAYER_SIZE]);
        lineupView.notifyDataSetChanged();
        if (playerList == null) return;
        for (PlayerResponse player : playerList) {
            // A player's position falls back to its main position when none is set.
            int position = player.getPosition() == null ? player.getMainPosition() : player.getPosition();
            // Places per line come from the formation: position 0 has one place and position n
            // takes the nth number. With 4-4-2, positions 1, 2 and 3 get 4, 4 and 2 places, and
            // position 4 gets 0.
            int places = position == 0 ? 1 : position - 1 < rows.length ? Integer.parseInt(rows[position - 1]) : 0;
            // A player with no order, or with an order past its line's places, is left off the
            // pitch.
            if (player.getOrder() != null && player.getOrder() <= places) {
                lineupView.addPlayer(player, position, player.getOrder());
            }
        }
    }

    @Override
    public void displayStatistic(StatisticResponse statistic) {
        if (statistic == null) return;
        svGoalkeeper.setCount(statistic.getGoalkeeper());
        svDefender.setCount(statistic.getDefender());
        svMidfielder.setCount(statistic.getMidfielder());
        svAttacker.setCount(statistic.getAttacker());
    }

    /**
     * Checked shows the players by value, unchecked by name.
     */
    void onCheckedChanged(CompoundButton button, boolean checked) {
        lineupView.displayByName(!checked);
    }
}
