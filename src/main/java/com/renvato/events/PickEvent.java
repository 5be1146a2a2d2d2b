package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

/**
 * A player was put into or taken out of the line-up.
 */
public class PickEvent implements IEvent {

    public static final int ACTION_PICK = 1;
    public static final int ACTION_REMOVE = 2;

    private int action;
    private int playerId;

    public PickEvent(int action, int playerId) {
        this.action = action;
        this.playerId = playerId;
    }

    public int getAction() {
        return action;
    }

    public int getPlayerId() {
        return playerId;
    }
}
