/*
 * Mutable holder with no logic of its own: whoever builds the screen sets each field through its
 * setter. Every getter returns null until its setter has run. Lists are kept as the references
 * passed in.
 */
package com.renvato.models;

import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.TeamResponse;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;

import java.util.List;

/**
 * Collects the global home screen's data: the selected team, all of the user's teams and the
 * game weeks, also as picker pairs.
 */
public class GlobalTeamWrapper {

	/**
	 * The one team currently shown, kept apart from the full list of the user's teams.
	 */
	private TeamResponse teamResponse;

	private List<TeamResponse> teamResponses;

	private List<GameWeekResponse> gameWeeks;

	/**
	 * The same weeks as gameWeeks, in the pair form the picker takes; nothing here keeps the two
	 * lists in step.
	 */
	private List<ExtKeyValuePair> gameWeekPairs;

	public TeamResponse getTeamResponse() {
		return teamResponse;
	}

	public void setTeamResponse(TeamResponse teamResponse) {
		this.teamResponse = teamResponse;
	}

	public List<TeamResponse> getTeamResponses() {
		return teamResponses;
	}

	public void setTeamResponses(List<TeamResponse> teamResponses) {
		this.teamResponses = teamResponses;
	}

	public List<GameWeekResponse> getGameWeeks() {
		return gameWeeks;
	}

	public void setGameWeeks(List<GameWeekResponse> gameWeeks) {
		this.gameWeeks = gameWeeks;
	}

	public List<ExtKeyValuePair> getGameWeekPairs() {
		return gameWeekPairs;
	}

	public void setGameWeekPairs(List<ExtKeyValuePair> gameWeekPairs) {
		this.gameWeekPairs = gameWeekPairs;
	}
}
