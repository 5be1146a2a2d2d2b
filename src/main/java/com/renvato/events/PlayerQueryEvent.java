/*
 * Immutable search or filter message for the event bus, made through its Builder. build() copies
 * tag, from, club and query into the event, which receivers read but cannot change. A string never
 * set stays null, and an unset tag reads as 0.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

/**
 * A player search or filter change; from names the sending screen and tag tells its queries apart.
 */
public class PlayerQueryEvent implements IEvent {

    private int tag;
    private String from;
    private String club;
    private String query;

    /**
     * Copies the builder's values, so reusing the builder later does not touch this event.
     */
    private PlayerQueryEvent(Builder builder) {
        this.tag = builder.tag;
        this.from = builder.from;
        this.club = builder.club;
        this.query = builder.query;
    }

    public static final class Builder {
        private int tag;
        private String from;
        private String club;
        private String query;

        public Builder tag(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder club(String club) {
            this.club = club;
            return this;
        }

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public PlayerQueryEvent build() {
            return new PlayerQueryEvent(this);
        }
    }

    public int getTag() {
        return tag;
    }

    public String getFrom() {
        return from;
    }

    public String getClub() {
        return club;
    }

    public String getQuery() {
        return query;
    }
}
