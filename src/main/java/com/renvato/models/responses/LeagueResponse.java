/*
 * Read-only league record that Jackson fills from the annotated keys, with setters only for
 * current_number_of_user, joined and invited, plus a few derived views. Status is private and is
 * only tested through equalsStatus, rank only leaves through getRankDisplay, and start_at is only
 * parsed when getStartAtCalendar is called. Boxed fields read null when their key is missing;
 * primitive ones read 0 or false.
 */
package com.renvato.models.responses;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvelio.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * A league. For the caller's leagues "team" is the caller's team in it, and "rank" / "rank_status"
 * (1 up, 0 same, -1 down) its standing.
 */
public class LeagueResponse implements Serializable {

	/**
	 * Boxed, so a league parsed without an id holds null; comparing two ids with == compares the
	 * boxes, so use equals.
	 */
	@JsonProperty("id")
	private Integer id;

	@JsonProperty("name")
	private String name;

	@JsonProperty("logo")
	private String logo;

	@JsonProperty("description")
	private String description;

	@JsonProperty("code")
	private String code;

	@JsonProperty("user_id")
	private int userId;

	@JsonProperty("owner")
	private boolean owner;

	/**
	 * Never returned: callers pass the code they expect to equalsStatus.
	 */
	@JsonProperty("status")
	private int status;

	/**
	 * Boxed and settable, unlike numberOfUser; unboxing it while it is null throws a
	 * NullPointerException.
	 */
	@JsonProperty("current_number_of_user")
	private Integer currentNumberOfUser;

	@JsonProperty("league_type")
	private String leagueType;

	@JsonProperty("budget_id")
	private Integer budgetId;

	/**
	 * The amount behind budgetId, like BudgetResponse's value; as a Long it is null when absent.
	 */
	@JsonProperty("budget_value")
	private Long budgetValue;

	@JsonProperty("trade_review")
	private String tradeReview;

	@JsonProperty("scoring_system")
	private String scoringSystem;

	@JsonProperty("draft_time")
	private String draftTime;

	@JsonProperty("time_per_draft_pick")
	private Integer timePerDraftPick;

	@JsonProperty("team_setup_time")
	private String teamSetupTime;

	@JsonProperty("start_time")
	private String startTime;

	@JsonProperty("joined")
	private boolean joined;

	@JsonProperty("invited")
	private boolean invited;

	@JsonProperty("number_of_user")
	private Integer numberOfUser;

	@JsonProperty("season_id")
	private int seasonId;

	@JsonProperty("gameplay_option")
	private String gameplayOption;

	@JsonProperty("rank")
	private int rank;

	/**
	 * Only 1, 0 and -1 are described; the getter passes any other value through unchanged.
	 */
	@JsonProperty("rank_status")
	private int rankStatus;

	/**
	 * Raw text behind getStartAtCalendar, kept apart from start_time.
	 */
	@JsonProperty("start_at")
	private String startAt;

	@JsonProperty("start_gameweek")
	private GameWeekResponse startGameWeek;

	@JsonProperty("team")
	private TeamResponse team;

	/**
	 * Null when the key is missing, not an empty list.
	 */
	@JsonProperty("deleted_players")
	private List<PlayerResponse> deletedPlayers;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getDescription() {
		return description;
	}

	public String getCode() {
		return code;
	}

	public int getUserId() {
		return userId;
	}

	public boolean getOwner() {
		return owner;
	}

	public Integer getCurrentNumberOfUser() {
		return currentNumberOfUser;
	}

	/**
	 * One of three setters; the other two change joined and invited.
	 */
	public void setCurrentNumberOfUser(Integer currentNumberOfUser) {
		this.currentNumberOfUser = currentNumberOfUser;
	}

	public String getLeagueType() {
		return leagueType;
	}

	public Integer getBudgetId() {
		return budgetId;
	}

	public Long getBudgetValue() {
		return budgetValue;
	}

	public String getTradeReview() {
		return tradeReview;
	}

	public String getScoringSystem() {
		return scoringSystem;
	}

	public String getDraftTime() {
		return draftTime;
	}

	public Integer getTimePerDraftPick() {
		return timePerDraftPick;
	}

	public String getTeamSetupTime() {
		return teamSetupTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public boolean getJoined() {
		return joined;
	}

	public void setJoined(boolean joined) {
		this.joined = joined;
	}

	public boolean getInvited() {
		return invited;
	}

	public void setInvited(boolean invited) {
		this.invited = invited;
	}

	public Integer getNumberOfUser() {
		return numberOfUser;
	}

	public int getSeasonId() {
		return seasonId;
	}

	public String getGameplayOption() {
		return gameplayOption;
	}

	public int getRankStatus() {
		return rankStatus;
	}

	public GameWeekResponse getStartGameWeek() {
		return startGameWeek;
	}

	public TeamResponse getTeam() {
		return team;
	}

	public List<PlayerResponse> getDeletedPlayers() {
		return deletedPlayers;
	}

	/**
	 * Format of the dates the server sends, e.g. "2024-08-17 14:00:00".
	 */
	public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * True only on an exact match: with status 2, equalsStatus(2) gives true and equalsStatus(1)
	 * gives false.
	 */
	public boolean equalsStatus(int status) {
		return this.status == status;
	}

	/**
	 * The caller's rank as shown: "-" while unranked (0), otherwise the number.
	 */
	public String getRankDisplay() {
		// The test is <= 0, so negative ranks also show "-": rank 4 gives "4", while rank 0 or -1
		// gives "-".
		return rank <= 0 ? "-" : String.valueOf(rank);
	}

	public Calendar getStartAtCalendar() {
		// TextUtils.isEmpty catches both null and "", and null is then returned without calling
		// the parser; any other text is parsed with SERVER_DATE_FORMAT.
		return TextUtils.isEmpty(startAt) ? null : DateTimeUtils.convertStringToCalendar(startAt, SERVER_DATE_FORMAT);
	}
}
