/*
 * Event wrapping a list of players, stored as the same reference that was passed in.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;
import com.renvato.models.responses.PlayerResponse;

import java.util.List;

public class LineupEvent implements IEvent {

    private List<PlayerResponse> players;

    /**
     * The no-argument form leaves players null, so getPlayers can return null.
     */
    public LineupEvent() {

    }

    public LineupEvent(List<PlayerResponse> players) {
        this.players = players;
    }

    public List<PlayerResponse> getPlayers() {
        return players;
    }
}
