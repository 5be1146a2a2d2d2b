/*
 * Holds the countries from the "data" array; there is no setter, so only parsing fills the list.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A page of countries.
 */
public class CountryResponse implements Serializable {

	@JsonProperty("data")
	private List<CountryDetailResponse> data;

	public List<CountryDetailResponse> getData() {
		return data;
	}
}
