package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The number of real rounds in the season.
 */
public class MaxRoundResponse implements Serializable {

	@JsonProperty("max_round")
	private Integer maxRound;

	public Integer getMaxRound() {
		return maxRound;
	}
}
