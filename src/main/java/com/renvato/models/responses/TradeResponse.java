/*
 * A trade proposal parsed from JSON: the proposing and receiving teams, the players offered and
 * requested, the approve and reject counts, and a deadline. The deadline is parsed on demand with
 * TeamTransferringResponse's date pattern, so changing that constant also changes how trade
 * deadlines are read.
 */
package com.renvato.models.responses;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvelio.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * A trade proposal made by team "team_id" to a partner team of the same league; "status" is its
 * state in the review.
 */
public class TradeResponse implements Serializable {

	@JsonProperty("id")
	private Integer id;

	/**
	 * The proposing team's id is kept beside the nested team object, and nothing here checks that
	 * the two agree.
	 */
	@JsonProperty("team_id")
	private Integer teamId;

	@JsonProperty("team")
	private TeamResponse team;

	@JsonProperty("to_team")
	private TeamResponse toTeam;

	/**
	 * The status stays a raw int, and no values for it are defined in this class.
	 */
	@JsonProperty("status")
	private int status;

	@JsonProperty("offer_players")
	private List<PlayerResponse> offerPlayers;

	@JsonProperty("request_players")
	private List<PlayerResponse> requestPlayers;

	@JsonProperty("approve_count")
	private int approveCount;

	@JsonProperty("reject_count")
	private int rejectCount;

	@JsonProperty("deadline")
	private String deadline;

	public Integer getId() {
		return id;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public TeamResponse getTeam() {
		return team;
	}

	public TeamResponse getToTeam() {
		return toTeam;
	}

	public int getStatus() {
		return status;
	}

	public List<PlayerResponse> getOfferPlayers() {
		return offerPlayers;
	}

	public List<PlayerResponse> getRequestPlayers() {
		return requestPlayers;
	}

	public int getApproveCount() {
		return approveCount;
	}

	public int getRejectCount() {
		return rejectCount;
	}

	public String getDeadline() {
		return deadline;
	}

	public Calendar getDeadlineCalendar() {
		// A null or empty deadline returns null without parsing, so callers must handle a trade
		// with no deadline.
		return TextUtils.isEmpty(deadline) ? null : DateTimeUtils.convertStringToCalendar(deadline, TeamTransferringResponse.SERVER_DATE_FORMAT);
	}
}
