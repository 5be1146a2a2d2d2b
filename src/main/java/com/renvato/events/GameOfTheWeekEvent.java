/*
 * Event carrying one boolean fixed at construction; getIsEnable returns it and nothing can change
 * it later.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class GameOfTheWeekEvent implements IEvent {

    private boolean isEnable;

    public GameOfTheWeekEvent(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean getIsEnable() {
        return isEnable;
    }
}
