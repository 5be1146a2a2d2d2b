/*
 * Wraps the "data" array; Jackson fills it during parsing, and it stays null if the key is absent.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A page of cities.
 */
public class CityResponse implements Serializable {

	@JsonProperty("data")
	private List<CityDetailResponse> data;

	public List<CityDetailResponse> getData() {
		return data;
	}
}
