/*
 * Event carrying a team response plus either a setup flag or a status code, depending on which of
 * its three constructors is used.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;
import com.renvato.models.responses.TeamResponse;

public class TeamEvent implements IEvent {

    public static final int CREATE_TEAM_SUCCESS = 1;
    public static final int EDIT_TEAM_SUCCESS = 2;
    public static final int CREATE_TEAM_FAILED = 3;
    public static final int EDIT_TEAM_FAILED = 4;

    private TeamResponse team;
    private boolean isSetupTeam;
    /**
     * status stays 0 after the one-argument or boolean constructor, and 0 matches none of the four
     * constants above. isSetupTeam stays false unless the boolean constructor is used.
     */
    private int status;

    public TeamEvent(TeamResponse team) {
        this.team = team;
    }

    public TeamEvent(TeamResponse team, boolean isSetupTeam) {
        this.team = team;
        this.isSetupTeam = isSetupTeam;
    }

    public TeamEvent(TeamResponse team, int status) {
        this.team = team;
        this.status = status;
    }

    public TeamResponse getTeam() {
        return team;
    }

    public boolean isSetupTeam() {
        return isSetupTeam;
    }

    public int getStatus() {
        return status;
    }
}
