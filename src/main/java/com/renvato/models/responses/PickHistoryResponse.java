/*
 * Records one draft pick parsed from JSON, nesting the full team and player objects rather than
 * their ids; Jackson fills the fields and the class exposes only getters.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One draft pick: which team took which player in which round.
 */
public class PickHistoryResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("player")
	private PlayerResponse player;

	@JsonProperty("round")
	private int round;

	public int getId() {
		return id;
	}

	public TeamResponse getTeam() {
		return team;
	}

	public PlayerResponse getPlayer() {
		return player;
	}

	public int getRound() {
		return round;
	}
}
