package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Seconds left in the draft after a turn ends.
 */
public class DraftCountdownResponse implements Serializable {

	@JsonProperty("draft_time_left")
	private long draftTimeLeft;

	public long getDraftTimeLeft() {
		return draftTimeLeft;
	}
}
