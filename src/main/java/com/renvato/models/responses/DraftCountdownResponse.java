package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The live draft's state: seconds left in the current turn, whose turn it is (and who is next),
 * the round and pick order of the turn, and whether the draft is over.
 */
public class DraftCountdownResponse implements Serializable {

	@JsonProperty("draft_time_left")
	private long draftTimeLeft;

	@JsonProperty("draft_round")
	private int draftRound;

	@JsonProperty("draft_pick_order")
	private int draftPickOrder;

	@JsonProperty("turn_team_id")
	private int turnTeamId;

	@JsonProperty("turn_team_name")
	private String turnTeamName;

	@JsonProperty("next_team_name")
	private String nextTeamName;

	@JsonProperty("time_per_draft_pick")
	private long timePerDraftPick;

	@JsonProperty("completed")
	private boolean completed;

	public long getDraftTimeLeft() {
		return draftTimeLeft;
	}

	public int getDraftRound() {
		return draftRound;
	}

	public int getDraftPickOrder() {
		return draftPickOrder;
	}

	public int getTurnTeamId() {
		return turnTeamId;
	}

	public String getTurnTeamName() {
		return turnTeamName;
	}

	public String getNextTeamName() {
		return nextTeamName;
	}

	public long getTimePerDraftPick() {
		return timePerDraftPick;
	}

	public boolean isCompleted() {
		return completed;
	}
}
