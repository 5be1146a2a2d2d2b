/*
 * Immutable request sent over the event bus to act on a player. A Builder collects the action,
 * position, optional order, player data and a reply callback, then build() copies them into a new
 * event that receivers read only through getters. Any value never set on the builder keeps its
 * default, so action and position read 0 and the others read null.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;
import com.renvato.models.responses.PlayerResponse;

import java8.util.function.BiConsumer;

/**
 * Asks the line-up to act on a player (action 1: add) at a position; the receiver answers through
 * the callback with success and a message. Order stays null unless set.
 */
public class PlayerEvent implements IEvent {

    private int action;
    private int position;
    private Integer order;
    private PlayerResponse data;
    private BiConsumer<Boolean, String> callback;

    /**
     * Copies the builder's values once, so changing the same builder after build() does not alter
     * an event already made.
     */
    private PlayerEvent(Builder builder) {
        this.action = builder.action;
        this.position = builder.position;
        this.order = builder.order;
        this.data = builder.data;
        this.callback = builder.callback;
    }

    public static final class Builder {
        private int action;
        private int position;
        private Integer order;
        private PlayerResponse data;
        private BiConsumer<Boolean, String> callback;

        public Builder action(int action) {
            this.action = action;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder order(Integer order) {
            this.order = order;
            return this;
        }

        public Builder data(PlayerResponse data) {
            this.data = data;
            return this;
        }

        public Builder callback(BiConsumer<Boolean, String> callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call makes a fresh event, so one builder can produce several.
         */
        public PlayerEvent build() {
            return new PlayerEvent(this);
        }
    }

    public int getAction() {
        return action;
    }

    public int getPosition() {
        return position;
    }

    public Integer getOrder() {
        return order;
    }

    public PlayerResponse getData() {
        return data;
    }

    /**
     * Null when the sender set no callback.
     */
    public BiConsumer<Boolean, String> getCallback() {
        return callback;
    }
}
