/*
 * A squad with its league, parsed by Jackson. players is the only field with a setter, and
 * getPlayers returns that same list, so edits to it change this object.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A team's squad and the league it plays in.
 */
public class TeamSquadResponse implements Serializable {

	@JsonProperty("league")
	private LeagueResponse league;

	@JsonProperty("players")
	private List<PlayerResponse> players;

	public LeagueResponse getLeague() {
		return league;
	}

	public List<PlayerResponse> getPlayers() {
		return players;
	}

	public void setPlayers(List<PlayerResponse> players) {
		this.players = players;
	}
}
