/*
 * Event pairing a filter type code with an options pair; both can be replaced after construction
 * through the setters.
 */
package com.renvato.events;

import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;
import com.zenvelio.event_bus.IEvent;

public class PointFilterEvent implements IEvent {
    /**
     * type is a plain int checked against nothing, so values outside these four constants pass
     * through; BY_MONTH is 0 and NONE is -1.
     */
    public static final int NONE = -1;
    public static final int BY_GAME_WEEK = 1;
    public static final int FROM_GAME_WEEK = 2;
    public static final int BY_MONTH = 0;

    private int type;
    private ExtKeyValuePair options;

    public PointFilterEvent(int type, ExtKeyValuePair options) {
        this.type = type;
        this.options = options;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOptions(ExtKeyValuePair options) {
        this.options = options;
    }

    public int getType() {
        return type;
    }

    public ExtKeyValuePair getOptions() {
        return options;
    }
}
