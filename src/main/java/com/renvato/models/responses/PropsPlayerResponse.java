/*
 * Carries one team that Jackson reads from the JSON "team" key, exposed through a read-only
 * getter.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PropsPlayerResponse implements Serializable{
	@JsonProperty("team")
	private TeamResponse team;

	public TeamResponse getTeam() {
		return team;
	}

}
