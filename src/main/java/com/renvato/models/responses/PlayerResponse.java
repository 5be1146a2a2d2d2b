/*
 * Models a footballer as the server describes him in squads, line-ups, transfers, trades, draft
 * picks and statistics, so any response may leave many fields at their default. Jackson fills the
 * annotated fields, while header and inTeamAlready have no annotation and change through their
 * setters. The derived getters at the end turn the club object, the transfer value and the date
 * strings into display values. Where the club object is missing or a date string is empty, they
 * return a fallback ("" or null) instead of dereferencing or parsing.
 */
package com.renvato.models.responses;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.renvato.utilities.AppUtilities;
import com.zenvelio.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * A footballer. "header" and "inTeamAlready" are set by the app (section header rows, players the
 * team already owns); the rest comes from the server.
 */
public class PlayerResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("name")
	private String name;

	@JsonProperty("photo")
	private String photo;

	/**
	 * This is a primitive int, so a missing key reads as 0, whereas minorPosition and position are
	 * Integer and can stay null.
	 */
	@JsonProperty("main_position")
	private int mainPosition;

	@JsonProperty("minor_position")
	private Integer minorPosition;

	@JsonProperty("position")
	private Integer position;

	/**
	 * Unlike position and minorPosition, order has a setter, so it can be changed after parsing.
	 */
	@JsonProperty("order")
	private Integer order;

	/**
	 * This is a nullable Long; getTransferValueDisplay treats null as 0 rather than failing on
	 * unboxing.
	 */
	@JsonProperty("transfer_value")
	private Long transferValue;

	@JsonProperty("point")
	private int point;

	@JsonProperty("point_last_round")
	private int pointLastRound;

	@JsonProperty("gameweek_point")
	private int gameWeekPoint;

	@JsonProperty("season_point")
	private int seasonPoint;

	@JsonProperty("rank_status")
	private int rankStatus;

	@JsonProperty("injured")
	private boolean injured;

	@JsonProperty("selected")
	private boolean selected;

	/**
	 * The id is kept beside the realClub object; the club getters below read only realClub and
	 * never this id.
	 */
	@JsonProperty("real_club_id")
	private int realClubId;

	@JsonProperty("real_club")
	private RealClubResponse realClub;

	@JsonProperty("gameweeks")
	private List<GameWeekResponse> gameweeks;

	/**
	 * There is no plain getter, so the value is read only through getStartAtCalendar.
	 */
	@JsonProperty("start_at")
	private String startAt;

	@JsonProperty("transfer_deadline")
	private String transferDeadline;

	@JsonProperty("goals")
	private int goals;

	@JsonProperty("assists")
	private int assists;

	@JsonProperty("clean_sheet")
	private int cleanSheet;

	@JsonProperty("duels_they_win")
	private int duelsTheyWin;

	@JsonProperty("passes")
	private int passes;

	@JsonProperty("shots")
	private int shots;

	@JsonProperty("saves")
	private int saves;

	@JsonProperty("yellow_cards")
	private int yellowCards;

	@JsonProperty("dribbles")
	private int dribbles;

	@JsonProperty("turnovers")
	private int turnovers;

	@JsonProperty("balls_recovered")
	private int ballsRecovered;

	@JsonProperty("fouls_committed")
	private int foulsCommitted;

	private boolean header;

	private boolean inTeamAlready;

	public int getId() {
		return id;
	}

	/**
	 * id and mainPosition are among the few server fields that have setters, so they can be
	 * altered after parsing.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public int getMainPosition() {
		return mainPosition;
	}

	public void setMainPosition(int mainPosition) {
		this.mainPosition = mainPosition;
	}

	public Integer getMinorPosition() {
		return minorPosition;
	}

	public Integer getPosition() {
		return position;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public Long getTransferValue() {
		return transferValue;
	}

	public int getPoint() {
		return point;
	}

	public int getPointLastRound() {
		return pointLastRound;
	}

	public int getGameWeekPoint() {
		return gameWeekPoint;
	}

	public int getSeasonPoint() {
		return seasonPoint;
	}

	public int getRankStatus() {
		return rankStatus;
	}

	/**
	 * This uses a get prefix for a boolean, unlike isSelected and isHeader.
	 */
	public boolean getInjured() {
		return injured;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * This returns the same field as isSelected, so a change made with setSelected shows through
	 * both.
	 */
	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getRealClubId() {
		return realClubId;
	}

	public RealClubResponse getRealClub() {
		return realClub;
	}

	public List<GameWeekResponse> getGameweeks() {
		return gameweeks;
	}

	public String getTransferDeadline() {
		return transferDeadline;
	}

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public boolean isInTeamAlready() {
		return inTeamAlready;
	}

	public void setInTeamAlready(boolean inTeamAlready) {
		this.inTeamAlready = inTeamAlready;
	}

	public int getGoals() {
		return goals;
	}

	public int getAssists() {
		return assists;
	}

	public int getCleanSheet() {
		return cleanSheet;
	}

	public int getDuelsTheyWin() {
		return duelsTheyWin;
	}

	public int getPasses() {
		return passes;
	}

	public int getShots() {
		return shots;
	}

	public int getSaves() {
		return saves;
	}

	public int getYellowCards() {
		return yellowCards;
	}

	public int getDribbles() {
		return dribbles;
	}

	public int getTurnovers() {
		return turnovers;
	}

	public int getBallsRecovered() {
		return ballsRecovered;
	}

	public int getFoulsCommitted() {
		return foulsCommitted;
	}

	/**
	 * Format of the dates the server sends, e.g. "2024-08-17 14:00:00".
	 */
	public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * The name shown on player rows and pitch views; the same value as getName().
	 */
	public String getPlayerName() {
		return name;
	}

	public String getClubShortName() {
		// The fallback to an empty string covers only a missing club object; whatever getShortName
		// returns is passed through unchanged.
		return realClub == null ? "" : realClub.getShortName();
	}

	/**
	 * The club's name normalised as RealClubResponse.getName() does: "" when unknown.
	 */
	public String getClubFullName() {
		return realClub == null ? "" : realClub.getName();
	}

	public String getClubNameWithCapitalize() {
		// Like getClubShortName, this substitutes "" only when realClub is null.
		return realClub == null ? "" : realClub.getNameWithCapitalize();
	}

	/**
	 * The transfer value as money text, e.g. for money_prefix; an unknown value counts as 0.
	 */
	public String getTransferValueDisplay() {
		// The default "M" and "K" suffixes apply. Worked example: 1250000 is at least a million,
		// so it is divided to one decimal with RoundingMode.DOWN, giving 1.2 and then "1.2M". A
		// null value becomes 0 and gives "0".
		return AppUtilities.getMoney(transferValue == null ? 0L : transferValue);
	}

	public Calendar getStartAtCalendar() {
		// A null or empty startAt returns null without calling the parser; otherwise the string is
		// parsed with SERVER_DATE_FORMAT. Callers must check for null before using the Calendar.
		return TextUtils.isEmpty(startAt) ? null : DateTimeUtils.convertStringToCalendar(startAt, SERVER_DATE_FORMAT);
	}

	public Calendar getTransferDeadlineCalendar() {
		// This applies the same rule as getStartAtCalendar to the transfer deadline: empty gives
		// null, otherwise the string is parsed with SERVER_DATE_FORMAT.
		return TextUtils.isEmpty(transferDeadline) ? null : DateTimeUtils.convertStringToCalendar(transferDeadline, SERVER_DATE_FORMAT);
	}
}
