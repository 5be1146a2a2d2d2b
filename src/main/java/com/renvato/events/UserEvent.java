/*
 * Event with no fields; subscribers distinguish it only by its type.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class UserEvent implements IEvent {
}
