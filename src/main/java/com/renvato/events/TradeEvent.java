/*
 * Event with no fields, recognised by subscribers through its type alone.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class TradeEvent implements IEvent {
}
