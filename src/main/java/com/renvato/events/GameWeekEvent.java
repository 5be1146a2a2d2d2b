/*
 * Event carrying a game week id, name and response, assembled through the nested Builder obtained
 * from with(). build copies the builder's three fields into a new event, which has getters but no
 * setters.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;
import com.renvato.models.responses.GameWeekResponse;

public class GameWeekEvent implements IEvent {

    private Integer gameWeekId;
    private String gameWeekName;
    private GameWeekResponse gameWeekResponse;

    /**
     * Values are copied at construction, so changing the builder afterwards does not affect an
     * event already built.
     */
    public GameWeekEvent(Builder builder) {
        this.gameWeekId = builder.gameWeekId;
        this.gameWeekName = builder.gameWeekName;
        this.gameWeekResponse = builder.gameWeekResponse;
    }

    public static final class Builder {
        /**
         * Unset builder fields stay null, including the boxed id, so readers of getGameWeekId must
         * handle null rather than expect zero.
         */
        private Integer gameWeekId;
        private String gameWeekName;
        private GameWeekResponse gameWeekResponse;

        public Builder setGameWeekResponse(GameWeekResponse gameWeekResponse) {
            this.gameWeekResponse = gameWeekResponse;
            return Builder.this;
        }

        public Builder setGameWeekId(Integer gameWeekId) {
            this.gameWeekId = gameWeekId;
            return Builder.this;
        }

        public Builder setGameWeekName(String gameWeekName) {
            this.gameWeekName = gameWeekName;
            return Builder.this;
        }

        public GameWeekEvent build() {
            return new GameWeekEvent(this);
        }
    }

    public static GameWeekEvent.Builder with() {
        return new GameWeekEvent.Builder();
    }

    public Integer getGameWeekId() {
        return gameWeekId;
    }

    public String getGameWeekName() {
        return gameWeekName;
    }

    public GameWeekResponse getGameWeekResponse() {
        return gameWeekResponse;
    }
}
