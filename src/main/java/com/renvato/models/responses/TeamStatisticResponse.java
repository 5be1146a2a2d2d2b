package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A team with its players' points, for the team statistics screen.
 */
public class TeamStatisticResponse implements Serializable {

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("players")
	private List<PlayerResponse> players;

	public TeamResponse getTeam() {
		return team;
	}

	public List<PlayerResponse> getPlayers() {
		return players;
	}
}
