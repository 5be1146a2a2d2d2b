/*
 * Holds a team's pitch-view payload as parsed by Jackson. It covers the main and extra player
 * lists, the team, gameweek, current round and league, plus round counters and lock flags. Getters
 * hand back the stored references and values directly. Only some fields have setters for changing
 * them after parsing.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class TeamPitchViewResponse implements Serializable {
	@JsonProperty("players")
	private List<PlayerResponse> players;

	@JsonProperty("more_players")
	private List<PlayerResponse> morePlayers;

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("gameweek")
	private GameWeekResponse gameWeek;

	/**
	 * Holds the integer from transfer_player_left; it stays 0 when the key is absent.
	 */
	@JsonProperty("transfer_player_left")
	private int transferPlayerList;

	@JsonProperty("current_round")
	private TeamRoundResponse currentRound;

	@JsonProperty("league")
	private LeagueResponse league;

	/**
	 * The round counters are primitive ints, so a missing key leaves them at 0 rather than null.
	 */
	@JsonProperty("total_rounds")
	private int totalRounds;
	/**
	 * These are boxed Booleans, so unlike the int fields they stay null when the key is missing.
	 * Unboxing the result of getLockRound or getLockFormation then throws NullPointerException.
	 */
	@JsonProperty("is_lock_round")
	private Boolean isLockRound;
	@JsonProperty("is_lock_formation")
	private Boolean isLockFormation;


	@JsonProperty("default_round")
	private int defaultRounds;

	@JsonProperty("selected_round")
	private int selectedRounds;

	public Boolean getLockRound() {
		return isLockRound;
	}

	public void setLockRound(Boolean lockRound) {
		this.isLockRound = lockRound;
	}

	public Boolean getLockFormation() {
		return isLockFormation;
	}

	public void setLockFormation(Boolean lockFormation) {
		this.isLockFormation = lockFormation;
	}

	public int getTotalRounds() {
		return totalRounds;
	}

	public int getDefaultRounds() {
		return defaultRounds;
	}

	public int getSelectedRounds() {
		return selectedRounds;
	}

	/**
	 * Returns the parsed list itself, which is null when the players key is absent.
	 */
	public List<PlayerResponse> getPlayers() {
		return players;
	}

	public List<PlayerResponse> getMorePlayers() {
		return morePlayers;
	}

	public TeamResponse getTeam() {
		return team;
	}

	public GameWeekResponse getGameWeek() {
		return gameWeek;
	}

	public void setGameWeek(GameWeekResponse gameWeek) {
		this.gameWeek = gameWeek;
	}

	public int getTransferPlayerList() {
		return transferPlayerList;
	}

	public void setTransferPlayerList(int transferPlayerList) {
		this.transferPlayerList = transferPlayerList;
	}

	public TeamRoundResponse getCurrentRound() {
		return currentRound;
	}

	public void setCurrentRound(TeamRoundResponse currentRound) {
		this.currentRound = currentRound;
	}

	public LeagueResponse getLeague() {
		return league;
	}

	public void setLeague(LeagueResponse league) {
		this.league = league;
	}
}
