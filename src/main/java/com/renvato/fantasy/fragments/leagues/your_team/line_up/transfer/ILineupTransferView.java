/*
 * Callbacks the transfer presenter can make on its view: check completion, show the team's state,
 * enable or disable the complete button, and report a completed lineup.
 */
package com.renvato.fantasy.fragments.leagues.your_team.line_up.transfer;

import com.renvato.fantasy.fragments.leagues.your_team.line_up.ILineUpView;
import com.renvato.models.responses.TeamResponse;

public interface ILineupTransferView extends ILineUpView {
    void checkCompleted();

    void displayTeamState(final TeamResponse team);

    void enableCompleteButton(final boolean enabled);

    void completeLineupSuccess();
}
