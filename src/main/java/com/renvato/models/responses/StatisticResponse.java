/*
 * Counts squad players per position. It is either parsed from JSON or built with the four-argument
 * constructor, and getAll sums the four counts.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * How many players a squad has per position.
 */
public class StatisticResponse implements Serializable {

	@JsonProperty("goalkeeper")
	private int goalkeeper;

	@JsonProperty("defender")
	private int defender;

	@JsonProperty("midfielder")
	private int midfielder;

	@JsonProperty("attacker")
	private int attacker;

	/**
	 * Jackson needs this no-argument constructor to create the object before it fills the fields,
	 * because the other constructor's arguments carry no annotations.
	 */
	public StatisticResponse() {
	}

	public StatisticResponse(int goalkeeper, int defender, int midfielder, int attacker) {
		this.goalkeeper = goalkeeper;
		this.defender = defender;
		this.midfielder = midfielder;
		this.attacker = attacker;
	}

	public int getGoalkeeper() {
		return goalkeeper;
	}

	public int getDefender() {
		return defender;
	}

	public int getMidfielder() {
		return midfielder;
	}

	public int getAttacker() {
		return attacker;
	}

	/**
	 * For example, 1 goalkeeper, 4 defenders, 4 midfielders and 2 attackers give 11.
	 */
	public int getAll() {
		return goalkeeper + defender + midfielder + attacker;
	}
}
