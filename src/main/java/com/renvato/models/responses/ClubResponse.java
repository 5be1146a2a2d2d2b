/*
 * Same shape as CityResponse and CountryResponse, but holds clubs; data stays null when the key is
 * missing.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A page of clubs.
 */
public class ClubResponse implements Serializable {

	@JsonProperty("data")
	private List<ClubDetailResponse> data;

	public List<ClubDetailResponse> getData() {
		return data;
	}
}
