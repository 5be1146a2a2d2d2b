/*
 * Wraps the single count the server sends under "total"; if the key is missing the count stays 0.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * How many notifications are still unread.
 */
public class NotificationUnreadResponse implements Serializable {

	@JsonProperty("total")
	private int total;

	public int getTotal() {
		return total;
	}
}
