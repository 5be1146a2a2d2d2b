/*
 * Lets other screens switch the host between the older and newer league home and pass it the
 * selected team.
 */
package com.renvato.fantasy.global.global;

import com.renvato.models.responses.TeamResponse;

public interface IGlobalLeagueManagerConnector {
    void goHome();

    void openNewHome();

    void setCurrentTeam(TeamResponse teamResponse);

}
