package com.renvato.models.responses;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvelio.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * A team's transfer state: its players, transfers made and allowed this round, the next game week
 * and the transfer deadline.
 */
public class TeamTransferringResponse implements Serializable {

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("players")
	private List<PlayerResponse> players;

	@JsonProperty("current_transfer_player")
	private int currentTransferPlayer;

	@JsonProperty("max_transfer_player")
	private int maxTransferPlayer;

	@JsonProperty("next_gameweek")
	private GameWeekResponse nextGameWeek;

	@JsonProperty("transfer_deadline")
	private String transferDeadline;

	public TeamResponse getTeam() {
		return team;
	}

	public List<PlayerResponse> getPlayers() {
		return players;
	}

	public int getCurrentTransferPlayer() {
		return currentTransferPlayer;
	}

	public int getMaxTransferPlayer() {
		return maxTransferPlayer;
	}

	public GameWeekResponse getNextGameWeek() {
		return nextGameWeek;
	}

	/**
	 * Format of the dates the server sends, e.g. "2024-08-17 14:00:00".
	 */
	public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public Calendar getTransferDeadlineCalendar() {
		return TextUtils.isEmpty(transferDeadline) ? null : DateTimeUtils.convertStringToCalendar(transferDeadline, SERVER_DATE_FORMAT);
	}
}
