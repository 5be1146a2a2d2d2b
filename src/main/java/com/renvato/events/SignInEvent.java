/*
 * Event with no fields; only its type carries meaning to subscribers.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class SignInEvent implements IEvent {

}
