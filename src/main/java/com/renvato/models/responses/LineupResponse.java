package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A team's line-up: its players with their position counts, the team, its league, the game week
 * and, in a draft league, the draft's state.
 */
public class LineupResponse implements Serializable {

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("league")
	private LeagueResponse league;

	@JsonProperty("gameweek")
	private GameWeekResponse gameWeekResponse;

	@JsonProperty("players")
	private List<PlayerResponse> players;

	@JsonProperty("statistic")
	private StatisticResponse statistic;

	@JsonProperty("draft")
	private DraftCountdownResponse draft;

	public TeamResponse getTeam() {
		return team;
	}

	public LeagueResponse getLeague() {
		return league;
	}

	public GameWeekResponse getGameWeekResponse() {
		return gameWeekResponse;
	}

	public List<PlayerResponse> getPlayers() {
		return players;
	}

	public StatisticResponse getStatistic() {
		return statistic;
	}

	public DraftCountdownResponse getDraft() {
		return draft;
	}
}
