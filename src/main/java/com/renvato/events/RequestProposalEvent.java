/*
 * Event with no fields, so subscribers can only react to its type.
 */
package com.renvato.events;

import com.zenvelio.event_bus.IEvent;

public class RequestProposalEvent implements IEvent {
}
