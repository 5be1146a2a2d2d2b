/*
 * Only parsing fills it, since it has no setters; a missing id reads as 0.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A city (region) of a country.
 */
public class CityDetailResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("name")
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
