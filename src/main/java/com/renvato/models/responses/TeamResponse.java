/*
 * A fantasy team as the server reports it: identity, owner, league and game week, points and
 * rankings, budget, value and squad counts. Jackson fills the annotated fields, while isDefault
 * has no annotation and changes through setDefault; id and name also have setters for changes
 * after parsing. getTotalValueDisplay is the only derived value, and it formats the raw total
 * value through AppUtilities.getMoney.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvato.utilities.AppUtilities;

import java.io.Serializable;

/**
 * A fantasy team. "isDefault" is set by the app on the team shown first.
 */
public class TeamResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("name")
	private String name;

	@JsonProperty("logo")
	private String logo;

	@JsonProperty("description")
	private String description;

	@JsonProperty("formation")
	private String formation;

	@JsonProperty("user_id")
	private int userId;

	@JsonProperty("user_name")
	private String userName;

	/**
	 * leagueId and the nested league are separate fields, and nothing here keeps them in step, so
	 * one can be set while the other is 0 or null.
	 */
	@JsonProperty("league_id")
	private int leagueId;

	@JsonProperty("league")
	private LeagueResponse league;

	@JsonProperty("gameweek")
	private GameWeekResponse gameWeek;

	@JsonProperty("round")
	private int round;

	@JsonProperty("rank")
	private int rank;

	@JsonProperty("point")
	private int point;

	@JsonProperty("total_point")
	private int totalPoint;

	@JsonProperty("global_ranking")
	private RankingGroupResponse globalRanking;

	/**
	 * currentBudget is a nullable Long with no formatting helper, while totalValue is a primitive
	 * long with one; a missing budget reads null and a missing total value reads 0.
	 */
	@JsonProperty("current_budget")
	private Long currentBudget;

	/**
	 * There is no plain getter, so the value is read only through getTotalValueDisplay.
	 */
	@JsonProperty("total_value")
	private long totalValue;

	@JsonProperty("total_players")
	private int totalPlayers;

	@JsonProperty("total_transfer_round_players")
	private int totalTransferRoundPlayers;

	@JsonProperty("completed")
	private boolean completed;

	private boolean isDefault;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public String getDescription() {
		return description;
	}

	public String getFormation() {
		return formation;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getLeagueId() {
		return leagueId;
	}

	public LeagueResponse getLeague() {
		return league;
	}

	public GameWeekResponse getGameWeek() {
		return gameWeek;
	}

	public int getRound() {
		return round;
	}

	public int getRank() {
		return rank;
	}

	public int getPoint() {
		return point;
	}

	public int getTotalPoint() {
		return totalPoint;
	}

	public RankingGroupResponse getGlobalRanking() {
		return globalRanking;
	}

	public Long getCurrentBudget() {
		return currentBudget;
	}

	public int getTotalPlayers() {
		return totalPlayers;
	}

	public int getTotalTransferRoundPlayers() {
		return totalTransferRoundPlayers;
	}

	public boolean getCompleted() {
		return completed;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * The squad's total value as money text.
	 */
	public String getTotalValueDisplay() {
		// The long is boxed and formatted with the default suffixes. For example, 45300000 gives
		// "45.3M", 7500 gives "7.5K" and 999 stays "999".
		return AppUtilities.getMoney(totalValue);
	}
}
