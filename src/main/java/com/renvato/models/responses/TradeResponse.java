package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A trade proposal made by team "team_id" to a partner team of the same league; "status" is its
 * state in the review.
 */
public class TradeResponse implements Serializable {

	@JsonProperty("id")
	private Integer id;

	@JsonProperty("team_id")
	private Integer teamId;

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("to_team")
	private TeamResponse toTeam;

	@JsonProperty("status")
	private int status;

	public Integer getId() {
		return id;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public TeamResponse getTeam() {
		return team;
	}

	public TeamResponse getToTeam() {
		return toTeam;
	}

	public int getStatus() {
		return status;
	}
}
