package com.renvato.models.responses;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvelio.util.DateTimeUtils;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * A game week (real round). Statistics fill "max_point", "avg_point", "max_team_id" and "player"
 * (the week's top player); a player's weeks carry the opponent ("h2h_*").
 */
public class GameWeekResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("round")
	private int round;

	@JsonProperty("title")
	private String title;

	@JsonProperty("point")
	private int point;

	@JsonProperty("max_point")
	private int maxPoint;

	@JsonProperty("avg_point")
	private double avgPoint;

	@JsonProperty("max_team_id")
	private int maxTeamId;

	@JsonProperty("player")
	private PlayerResponse player;

	@JsonProperty("transfer_deadline")
	private String transferDeadline;

	@JsonProperty("h2h_name")
	private String h2hName;

	@JsonProperty("h2h_short_name")
	private String h2hShortName;

	private boolean selected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRound() {
		return round;
	}

	public String getTitle() {
		return title;
	}

	public int getPoint() {
		return point;
	}

	public int getMaxTeamId() {
		return maxTeamId;
	}

	public PlayerResponse getPlayer() {
		return player;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Format of the dates the server sends, e.g. "2024-08-17 14:00:00".
	 */
	public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public String getMaxPointDisplay() {
		return String.valueOf(maxPoint);
	}

	/**
	 * The average with at most one decimal: 45.25 gives "45.3", 45.0 gives "45".
	 */
	public String getAvgPointDisplay() {
		DecimalFormat format = new DecimalFormat("0.#");
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(avgPoint);
	}

	public String calculatorTransferDeadline() {
		return calculatorTransferDeadline("dd/MM/yyyy - hh:mm a");
	}

	/**
	 * The transfer deadline in the given pattern, or "" when the week has none.
	 */
	public String calculatorTransferDeadline(String pattern) {
		if (TextUtils.isEmpty(transferDeadline))
			return "";
		Calendar deadline = DateTimeUtils.convertStringToCalendar(transferDeadline, SERVER_DATE_FORMAT);
		return deadline == null ? "" : DateTimeUtils.convertCalendarToString(deadline, pattern);
	}

	/**
	 * The raw h2h short name if present, else the first three letters of the h2h name in upper
	 * case ("chelsea" gives "CHE"; shorter names whole), else "".
	 */
	public String getH2hShortNameDisplay() {
		if (!TextUtils.isEmpty(h2hShortName))
			return h2hShortName;
		if (TextUtils.isEmpty(h2hName))
			return "";
		String name = h2hName.trim().toUpperCase();
		return name.length() < 3 ? name : name.substring(0, 3);
	}
}
