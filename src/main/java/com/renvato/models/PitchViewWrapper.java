/*
 * Plain holder filled through its setters; each getter returns the stored reference, or null if
 * its setter was never called.
 */
package com.renvato.models;

import com.renvato.models.responses.GameWeekResponse;
import com.renvato.models.responses.TeamPitchViewResponse;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;

import java.util.List;

/**
 * Collects a pitch view with the game weeks it can switch between, also as picker pairs.
 */
public class PitchViewWrapper {

	/**
	 * The pitch view currently shown.
	 */
	private TeamPitchViewResponse teamPitchViewResponse;

	private List<GameWeekResponse> gameweeks;

	/**
	 * Picker form of gameweeks; setting one list leaves the other as it was, so a caller that
	 * changes the weeks has to set both.
	 */
	private List<ExtKeyValuePair> gameweekPairs;

	public TeamPitchViewResponse getTeamPitchViewResponse() {
		return teamPitchViewResponse;
	}

	public void setTeamPitchViewResponse(TeamPitchViewResponse teamPitchViewResponse) {
		this.teamPitchViewResponse = teamPitchViewResponse;
	}

	public List<GameWeekResponse> getGameweeks() {
		return gameweeks;
	}

	public void setGameweeks(List<GameWeekResponse> gameweeks) {
		this.gameweeks = gameweeks;
	}

	public List<ExtKeyValuePair> getGameweekPairs() {
		return gameweekPairs;
	}

	public void setGameweekPairs(List<ExtKeyValuePair> gameweekPairs) {
		this.gameweekPairs = gameweekPairs;
	}
}
