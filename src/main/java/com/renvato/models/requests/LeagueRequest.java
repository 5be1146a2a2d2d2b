/*
 * Mutable form holder with no validation: each setter stores its argument as given, so nulls,
 * empty strings and out-of-range numbers pass straight through. The numeric fields are boxed, so
 * they read null, not 0, until set. Because java.io.File is itself Serializable, the whole form,
 * logo path included, can be serialized as one object.
 */
package com.renvato.models.requests;

import java.io.File;
import java.io.Serializable;

/**
 * What the league set-up form sends.
 */
public class LeagueRequest implements Serializable {

	private String name;

	private String leagueType;

	private String gameplayOption;

	private Integer numberOfUser;

	/**
	 * Takes the id of a BudgetResponse option, not the amount; LeagueResponse later reports both
	 * id and value.
	 */
	private Integer budgetId;

	private String tradeReview;

	private String scoringSystem;

	/**
	 * Like teamSetupTime and startTime, a plain string whose format nothing here checks.
	 */
	private String draftTime;

	/**
	 * Boxed like numberOfUser, so unboxing it before it is set throws a NullPointerException.
	 */
	private Integer timePerDraftPick;

	private String teamSetupTime;

	private String startTime;

	private String description;

	/**
	 * A local file, whereas LeagueResponse returns the logo as a string.
	 */
	private File logo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLeagueType() {
		return leagueType;
	}

	public void setLeagueType(String leagueType) {
		this.leagueType = leagueType;
	}

	public String getGameplayOption() {
		return gameplayOption;
	}

	public void setGameplayOption(String gameplayOption) {
		this.gameplayOption = gameplayOption;
	}

	public Integer getNumberOfUser() {
		return numberOfUser;
	}

	public void setNumberOfUser(Integer numberOfUser) {
		this.numberOfUser = numberOfUser;
	}

	public Integer getBudgetId() {
		return budgetId;
	}

	public void setBudgetId(Integer budgetId) {
		this.budgetId = budgetId;
	}

	public String getTradeReview() {
		return tradeReview;
	}

	public void setTradeReview(String tradeReview) {
		this.tradeReview = tradeReview;
	}

	public String getScoringSystem() {
		return scoringSystem;
	}

	public void setScoringSystem(String scoringSystem) {
		this.scoringSystem = scoringSystem;
	}

	public String getDraftTime() {
		return draftTime;
	}

	public void setDraftTime(String draftTime) {
		this.draftTime = draftTime;
	}

	public Integer getTimePerDraftPick() {
		return timePerDraftPick;
	}

	public void setTimePerDraftPick(Integer timePerDraftPick) {
		this.timePerDraftPick = timePerDraftPick;
	}

	public String getTeamSetupTime() {
		return teamSetupTime;
	}

	public void setTeamSetupTime(String teamSetupTime) {
		this.teamSetupTime = teamSetupTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public File getLogo() {
		return logo;
	}

	public void setLogo(File logo) {
		this.logo = logo;
	}
}
