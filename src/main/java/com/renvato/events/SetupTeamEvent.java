/*
 * Event reporting a team value, a bank value and two completion flags. It can only be built
 * through the nested Builder from with(), because the constructor is private. The builder's
 * setters chain, and build copies all four fields into an event that has no setters of its own.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class SetupTeamEvent implements IEvent {

    /**
     * Both values are boxed Longs and stay null when their setters are never called, so callers
     * unboxing them must check first.
     */
    private Long teamValues;
    private Long bankValues;
    /**
     * Both flags default to false unless set on the builder.
     */
    private boolean isComplete;
    private boolean isClickCompleteButton;

    private SetupTeamEvent(Builder builder) {
        teamValues = builder.teamValues;
        bankValues = builder.bankValues;
        isComplete = builder.isComplete;
        isClickCompleteButton = builder.isClickCompleteButton;
    }

    public Long getTeamValues() {
        return teamValues;
    }

    public Long getBankValues() {
        return bankValues;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isClickCompleteButton() {
        return isClickCompleteButton;
    }

    public static final class Builder {
        private Long teamValues;
        private Long bankValues;
        private boolean isComplete;
        private boolean isClickCompleteButton;

        public Builder setTeamValues(Long teamValues) {
            this.teamValues = teamValues;
            return Builder.this;
        }

        public Builder setBankValues(Long bankValues) {
            this.bankValues = bankValues;
            return Builder.this;
        }

        /**
         * Named like a getter but acts as a setter that returns the builder, as in
         * with().isComplete(true).build().
         */
        public Builder isComplete(boolean complete) {
            isComplete = complete;
            return Builder.this;
        }

        public Builder setClickCompleteButton(boolean clickCompleteButton) {
            isClickCompleteButton = clickCompleteButton;
            return Builder.this;
        }

        public SetupTeamEvent build() {
            return new SetupTeamEvent(this);
        }
    }

    public static SetupTeamEvent.Builder with() {
        return new SetupTeamEvent.Builder();
    }
}
