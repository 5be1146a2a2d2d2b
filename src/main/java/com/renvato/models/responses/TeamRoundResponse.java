/*
 * Holds a round's start and end as server text and converts each to a Calendar only when asked,
 * using the server date pattern.
 */
package com.renvato.models.responses;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenvelio.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The time span of a team's current round.
 */
public class TeamRoundResponse implements Serializable {

	@JsonProperty("start_at")
	private String startAt;

	@JsonProperty("end_at")
	private String endAt;

	/**
	 * Format of the dates the server sends, e.g. "2024-08-17 14:00:00".
	 */
	public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * An empty or missing start returns null without calling the parser, so callers must check for
	 * null before comparing dates.
	 */
	public Calendar getStartAtCalendar() {
		return TextUtils.isEmpty(startAt) ? null : DateTimeUtils.convertStringToCalendar(startAt, SERVER_DATE_FORMAT);
	}

	public Calendar getEndAtCalendar() {
		return TextUtils.isEmpty(endAt) ? null : DateTimeUtils.convertStringToCalendar(endAt, SERVER_DATE_FORMAT);
	}
}
