package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A team's standing in the global game, overall and among the players of its country, favourite
 * club and city.
 */
public class RankingGroupResponse implements Serializable {

	@JsonProperty("global")
	private RankResponse global;

	@JsonProperty("country")
	private RankResponse country;

	@JsonProperty("club")
	private RankResponse club;

	@JsonProperty("city")
	private RankResponse city;

	public RankResponse getGlobal() {
		return global;
	}

	public RankResponse getCountry() {
		return country;
	}

	public RankResponse getClub() {
		return club;
	}

	public RankResponse getCity() {
		return city;
	}
}
