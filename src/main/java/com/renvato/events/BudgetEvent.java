/*
 * Event carrying a single long budget figure that is set in the constructor and can only be read
 * afterwards.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class BudgetEvent implements IEvent {
    private long currentBudget;

    public BudgetEvent(long currentBudget) {
        this.currentBudget = currentBudget;
    }

    public long getCurrentBudget() {
        return currentBudget;
    }
}
