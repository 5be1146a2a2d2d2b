/*
 * Carries one search text over the event bus, kept exactly as given, null included.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class SearchEvent implements IEvent {

    private String query;

    public SearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
