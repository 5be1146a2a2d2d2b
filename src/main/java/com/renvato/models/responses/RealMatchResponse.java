package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A real match: the two clubs, the score and the kick-off, which "delay_start_at" replaces when
 * the match is postponed.
 */
public class RealMatchResponse implements Serializable {

	@JsonProperty("team1")
	private String team1;

	@JsonProperty("team2")
	private String team2;

	@JsonProperty("team1_result")
	private int team1Result;

	@JsonProperty("team2_result")
	private int team2Result;

	@JsonProperty("start_at")
	private String startAt;

	@JsonProperty("delay_start_at")
	private String delayStartAt;

	public String getTeam1() {
		return team1;
	}

	public String getTeam2() {
		return team2;
	}

	public int getTeam1Result() {
		return team1Result;
	}

	public int getTeam2Result() {
		return team2Result;
	}

	public String getStartAt() {
		return startAt;
	}

	public String getDelayStartAt() {
		return delayStartAt;
	}
}
