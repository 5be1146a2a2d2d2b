/*
 * Shows my transfer-league line-up and sends each change to the presenter. onViewCreated turns on
 * removal from the pitch and listens for players picked in the player list, which are added at the
 * next place of their line. Each line-up the presenter reads comes back through displayTeamState
 * and then checkCompleted. displayTeamState keeps the team, shows budget and deadline, and
 * broadcasts the budget. checkCompleted relies on that kept team to set the Complete button.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.zenvelio.interfaces.Optional;
import com.renvato.events.BudgetEvent;
import com.renvato.events.PlayerEvent;
import com.renvato.fantasy.R;
import com.renvato.fantasy.fragments.leagues.your_team.line_up.LineUpFragment;
import com.renvato.models.responses.TeamResponse;
import com.renvato.utilities.AppUtilities;

/**
 * My line-up in a transfer league: players picked in the player list join the pitch, the budget
 * goes down, and Complete closes the line-up once it has a full eleven.
 */
public class LineupTransferFragment extends LineUpFragment<ILineupTransferView, ILineupTransferPresenter<ILineupTransferView>> implements ILineupTransferView {
    /**
     * The server accepts a line-up to complete from this many players on.
     */
    private static final int MIN_PLAYERS = 11;

    TableRow transferHeader;
    LinearLayout transferBottom;

    /**
     * Last team state shown; it is null until the first displayTeamState, and checkCompleted then
     * treats the line-up as neither completed nor completable.
     */
    private TeamResponse mTeam;

    public static LineupTransferFragment newInstance(int teamId) {
        LineupTransferFragment fragment = new LineupTransferFragment();
        fragment.setArguments(newBundle(teamId));
        return fragment;
    }

    @Override
    public ILineupTransferPresenter<ILineupTransferView> createPresenter() {
        return new LineupTransferPresenter(getAppComponent());
    }

    @Override
    public int getResourceId() {
        return R.layout.line_up_transfer_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Players join only from the player list, not from the pitch; removing from the pitch goes
        // straight to the server through the presenter.
        lineupView.setAddable(false);
        lineupView.setRemovable(true);
        lineupView.setShowTransferValues(true);
        lineupView.setRemoveCallback((player, position, order) -> presenter.removePlayer(player, position, order));
        tvTimeLabel.setText(R.string.yourteam_transfer_deadline);
        // Stays off until checkCompleted runs after the first line-up read.
        enableCompleteButton(false);
        // A player added in the player list (action 1) goes to the next free place of his line.
        onEvent(PlayerEvent.class, event -> {
            if (event.getAction() == 1) {
                presenter.addPlayer(event.getData(), mTeamId, event.getPosition(), lineupView.getOrder(event.getPosition()));
            }
        });
    }

    @Override
    public void displayTeamState(TeamResponse team) {
        mTeam = team;
        // A missing budget is shown and broadcast as 0.
        long budget = team.getCurrentBudget() == null ? 0 : team.getCurrentBudget();
        tvBudget.setText(getString(R.string.yourteam_budget, AppUtilities.getMoney(budget)));
        // The deadline text is left as it was when the team has no game week.
        Optional.from(team.getGameWeek()).doIfPresent(gameWeek -> tvTime.setText(gameWeek.calculatorTransferDeadline()));
        // The player list takes this budget into its adapter, so it can refuse players who cost
        // more.
        bus.send(new BudgetEvent(budget));
    }

    @Override
    public void checkCompleted() {
        // Example: not completed with 11 players gives "complete" and an enabled button; 10
        // players disables it; a completed team shows "completed" and disables it.
        boolean completed = mTeam != null && mTeam.getCompleted();
        tvComplete.setText(completed ? R.string.yourteam_lineup_completed : R.string.yourteam_complete);
        enableCompleteButton(!completed && mTeam != null && mTeam.getTotalPlayers() >= MIN_PLAYERS);
    }

    @Override
    public void enableCompleteButton(boolean enabled) {
        tvComplete.setEnabled(enabled);
        // Half alpha marks the disabled state.
        tvComplete.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void completeLineupSuccess() {
        showMessage(getString(R.string.yourteam_lineup_complete_success));
        // Reading the line-up again runs checkCompleted with the new completed flag, which
        // relabels the button.
        presenter.getLineup(mTeamId);
    }

    void onCompleteClicked() {
        presenter.completeLineup(mTeamId);
    }
}
