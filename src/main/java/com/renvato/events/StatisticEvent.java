/*
 * Event holding one statistic response in a public final field; getStatistic returns that same
 * reference, so both access paths see one object.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;
import com.renvato.models.responses.StatisticResponse;

public class StatisticEvent implements IEvent {

    public final StatisticResponse statistic;

    public StatisticEvent(StatisticResponse statistic) {
        this.statistic = statistic;
    }

    public StatisticResponse getStatistic() {
        return statistic;
    }
}
