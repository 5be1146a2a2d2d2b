/*
 * Parsed by Jackson, it pairs the players picked for one game week with two week objects.
 * "gameweek" is the week those players belong to and "current_gameweek" is the ongoing one; they
 * are separate fields, and nothing here compares them.
 */
package com.renvato.models.responses.team;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.PlayerResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The best players of a game week, the week shown and the current week.
 */
public class TeamOfTheWeekResponse implements Serializable {

	@JsonProperty("players")
	private List<PlayerResponse> players;

	@JsonProperty("gameweek")
	private GameWeekResponse gameweek;

	@JsonProperty("current_gameweek")
	private GameWeekResponse currentGameWeek;

	public List<PlayerResponse> getPlayers() {
		return players;
	}

	public GameWeekResponse getGameweek() {
		return gameweek;
	}

	public GameWeekResponse getCurrentGameWeek() {
		return currentGameWeek;
	}
}
