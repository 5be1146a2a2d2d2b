/*
 * One row of a league table parsed by Jackson; rank and point are primitives, so a row missing
 * them reads 0, while team stays null.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A team's line in a league table.
 */
public class RankingResponse implements Serializable {

	@JsonProperty("rank")
	private int rank;

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("point")
	private int point;

	public int getRank() {
		return rank;
	}

	public TeamResponse getTeam() {
		return team;
	}

	public int getPoint() {
		return point;
	}
}
