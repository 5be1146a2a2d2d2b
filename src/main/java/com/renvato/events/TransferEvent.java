package com.renvato.events;

import com.zenvelio.event_bus.IEvent;
import com.renvato.models.responses.PlayerResponse;

/**
 * Action 0: the transfer screen closed, or, with the two players, fromPlayer is to be replaced by
 * toPlayer. The players are null when only the action is given.
 */
public class TransferEvent implements IEvent {

    private int action;
    private PlayerResponse fromPlayer;
    private PlayerResponse toPlayer;

    public TransferEvent(int action) {
        this.action = action;
    }

    public TransferEvent(PlayerResponse fromPlayer, PlayerResponse toPlayer) {
        this.fromPlayer = fromPlayer;
        this.toPlayer = toPlayer;
    }

    public int getAction() {
        return action;
    }

    public PlayerResponse getFromPlayer() {
        return fromPlayer;
    }

    public PlayerResponse getToPlayer() {
        return toPlayer;
    }
}
