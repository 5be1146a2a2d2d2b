/*
 * Carries one head-to-head match between two fantasy teams, read from server JSON: Jackson fills
 * each private field from the snake_case key named in its annotation, and the getters only read
 * the fields back.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A match of two teams of a league, with their points and the kick-off.
 */
public class MatchResponse implements Serializable {

	@JsonProperty("home_team_name")
	private String homeTeamName;

	@JsonProperty("away_team_name")
	private String awayTeamName;

	@JsonProperty("home_point")
	private int homePoint;

	@JsonProperty("away_point")
	private int awayPoint;

	/**
	 * The kick-off stays as raw server text; nothing here parses it into a date.
	 */
	@JsonProperty("start_at")
	private String startAt;

	public String getHomeTeamName() {
		return homeTeamName;
	}

	public String getAwayTeamName() {
		return awayTeamName;
	}

	public int getHomePoint() {
		return homePoint;
	}

	public int getAwayPoint() {
		return awayPoint;
	}

	public String getStartAt() {
		return startAt;
	}
}
