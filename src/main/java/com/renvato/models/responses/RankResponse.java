package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One standing: the rank and the points it rests on.
 */
public class RankResponse implements Serializable {

	@JsonProperty("rank")
	private int rank;

	@JsonProperty("point")
	private int point;

	public int getRank() {
		return rank;
	}

	public int getPoint() {
		return point;
	}

	/**
	 * The rank as shown: "-" while unranked (0), otherwise the number.
	 */
	public String getRankValue() {
		return rank <= 0 ? "-" : String.valueOf(rank);
	}
}
