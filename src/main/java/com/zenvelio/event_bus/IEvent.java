package com.zenvelio.event_bus;

/**
 * Marker for the objects sent through {@link RxBus}.
 */
public interface IEvent {
}
