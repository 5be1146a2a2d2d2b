/*
 * Only parsing fills it; a missing id reads 0, and a missing name or flag reads null.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A country with its flag image.
 */
public class CountryDetailResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("name")
	private String name;

	/**
	 * The flag image as a string, not loaded image data.
	 */
	@JsonProperty("flag")
	private String flag;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getFlag() {
		return flag;
	}
}
