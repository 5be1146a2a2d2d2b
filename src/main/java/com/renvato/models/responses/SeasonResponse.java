/*
 * A season parsed by Jackson. id is a nullable Integer and endAt stays raw text, and the
 * "is_current" key maps onto current, which isCurrent reads back.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A football season.
 */
public class SeasonResponse implements Serializable {

	@JsonProperty("id")
	private Integer id;

	@JsonProperty("name")
	private String name;

	@JsonProperty("end_at")
	private String endAt;

	@JsonProperty("is_current")
	private boolean current;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getEndAt() {
		return endAt;
	}

	public boolean isCurrent() {
		return current;
	}
}
