package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One notification for the user.
 */
public class NotificationResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("title")
	private String title;

	@JsonProperty("content")
	private String content;

	@JsonProperty("read")
	private boolean read;

	@JsonProperty("created_at")
	private String createdAt;

	/**
	 * The league of the trade request the notification tells of; null for other notifications.
	 */
	@JsonProperty("league_id")
	private Integer leagueId;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean isRead() {
		return read;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public Integer getLeagueId() {
		return leagueId;
	}
}
