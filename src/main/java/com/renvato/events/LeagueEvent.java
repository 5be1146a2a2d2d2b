package com.renvato.events;

import com.zenvelio.event_bus.IEvent;
import com.renvato.models.responses.LeagueResponse;

/**
 * Actions: 0 league edited, 1 left or stopped, 2 joined, 3 created, 4 member invited. Only some
 * actions carry the league; the others leave it null.
 */
public class LeagueEvent implements IEvent {

    private int action;
    private LeagueResponse league;

    public LeagueEvent(int action) {
        this.action = action;
    }

    public LeagueEvent(int action, LeagueResponse league) {
        this.action = action;
        this.league = league;
    }

    public int getAction() {
        return action;
    }

    public LeagueResponse getLeague() {
        return league;
    }
}
