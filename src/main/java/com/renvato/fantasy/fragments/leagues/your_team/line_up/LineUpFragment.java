package com.renvato.fantasy.fragments.leagues.your_team.line_up;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zenvelio.customview.textview.ExtTextView;
import com.zenvelio.interfaces.Optional;
import com.renvato.common.fragments.BaseMvpFragment;
import com.renvato.customizes.lineup.BasePlayerView;
import com.renvato.customizes.lineup.StatisticView;
import com.renvato.customizes.lineup.v1.LineupView;
import com.renvato.events.LineupEvent;
import com.renvato.models.responses.PlayerResponse;
import com.renvato.models.responses.StatisticResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * My team's line-up in a private league: the pitch, the count per position, the budget and a time
 * that the transfer and draft variants fill in.
 */
public abstract class LineUpFragment<V extends ILineUpView, P extends ILineUpPresenter<V>> extends BaseMvpFragment<V, P> implements ILineUpView {
    protected static final String KEY_TEAM_ID = "lineup.team_id";
    /**
     * Slots per line, as the pitch is laid out in the global game.
     */
    private static final int[] FORMATION_STRUCTURE = {4, 6, 6, 2};

    protected ExtTextView tvTimeLabel;
    protected ExtTextView tvTime;
    protected LineupView<BasePlayerView> lineupView;
    protected StatisticView svGoalkeeper;
    protected StatisticView svDefender;
    protected StatisticView svMidfielder;
    protected StatisticView svAttacker;
    protected ExtTextView tvBudget;
    protected ExtTextView tvComplete;

    protected int mTeamId;

    public static Bundle newBundle(int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEAM_ID, teamId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTeamId = requireArguments().getInt(KEY_TEAM_ID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lineupView.setupLineup(new PlayerResponse[18], FORMATION_STRUCTURE);
    }

    @Override
    protected void initialized() {
        super.initialized();
        presenter.getLineup(mTeamId);
    }

    @Override
    public void displayLineupPlayers(List<PlayerResponse> players) {
        // The pitch is laid out again, so a reload shows no player twice.
        lineupView.setupLineup(new PlayerResponse[18], FORMATION_STRUCTURE);
        Optional.from(players).doIfPresent(list -> {
            for (PlayerResponse player : list) {
                lineupView.addPlayer(player, player.getMainPosition(), player.getOrder() == null ? -1 : player.getOrder());
            }
        });
        // The team's players as the server lists them, for the player list's selection and club counts.
        bus.send(new LineupEvent(players == null ? new ArrayList<>() : players));
    }

    @Override
    public void displayStatistic(StatisticResponse statistic) {
        Optional.from(statistic).doIfPresent(response -> {
            svGoalkeeper.setCount(response.getGoalkeeper());
            svDefender.setCount(response.getDefender());
            svMidfielder.setCount(response.getMidfielder());
            svAttacker.setCount(response.getAttacker());
        });
    }

    /**
     * The switch shows the players by name when on, by transfer value when off.
     */
    void onCheckedChanged(CompoundButton button, boolean checked) {
        lineupView.displayByName(checked);
    }
}
