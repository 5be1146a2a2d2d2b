/*
 * Form holder for a new team: the league it joins, a name, a description and a logo file, each
 * stored as given.
 */
package com.renvato.models.requests;

import java.io.File;
import java.io.Serializable;

/**
 * What the team set-up form sends.
 */
public class TeamRequest implements Serializable {

	/**
	 * Boxed, so it reads null until set; it takes a LeagueResponse id, which is also an Integer.
	 */
	private Integer leagueId;

	private String name;

	private String description;

	private File logo;

	public Integer getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(Integer leagueId) {
		this.leagueId = leagueId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public File getLogo() {
		return logo;
	}

	public void setLogo(File logo) {
		this.logo = logo;
	}
}
