/*
 * Maps a club's JSON fields through Jackson and adds display getters that normalize names. The
 * name and the head-to-head name come back trimmed and lower-cased, or as an empty string when
 * null or empty. The short display code first uses the stored short name. Failing that, it uses
 * the first three letters of the head-to-head display name, upper-cased.
 */
package com.renvato.models.responses;

import android.text.TextUtils;

import com.zenvelio.util.StringUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class RealClubResponse implements Serializable {

	@JsonProperty("id")
	private int id;

	@JsonProperty("name")
	private String name;

	@JsonProperty("short_name")
	private String shortName;

	@JsonProperty("h2h_name")
	private String h2HName;

	@JsonProperty("h2h_short_name")
	private String h2hShortName;

	@JsonProperty("logo")
	private String logo;

	@JsonProperty("jerseys")
	private String jerseys;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		// TextUtils.isEmpty covers both null and "", so this never returns null; for example "
		// Real Madrid " becomes "real madrid".
		return TextUtils.isEmpty(name) ? "" : name.trim().toLowerCase();
	}

	public String getNameWithCapitalize() {
		return StringUtils.capitalizeAll(getName());
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getH2HName() {
		return h2HName;
	}

	public String getH2HNameDisplay() {
		return TextUtils.isEmpty(getH2HName()) ? "" : getH2HName().trim().toLowerCase();
	}

	public void setH2HName(String h2HName) {
		this.h2HName = h2HName;
	}

	public String getH2hShortName() {
		return h2hShortName;
	}

	public void setH2hShortName(String h2hShortName) {
		this.h2hShortName = h2hShortName;
	}

	/**
	 * Order matters here: a non-empty h2h_short_name is returned as is, with no trimming or
	 * upper-casing. For example, with it empty and h2h_name " Arsenal ", the result is "ARS".
	 */
	public String getH2hShortNameDisplay() {
		if (!TextUtils.isEmpty(getH2hShortName()))
			return getH2hShortName();
		else if (!TextUtils.isEmpty(getH2HNameDisplay())) {
			// Guards the substring call, which would throw for names shorter than three
			// characters; "ac" yields "AC".
			if( getH2HNameDisplay().length() < 3 )
				return getH2HNameDisplay().toUpperCase();
			return getH2HNameDisplay().substring(0, 3).toUpperCase();
		} else {
			return "";
		}
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getJerseys() {
		return jerseys;
	}

	public void setJerseys(String jerseys) {
		this.jerseys = jerseys;
	}

	@Override
	public String toString() {
		return "RealClubResponse{" +
				"id=" + id +
				", name='" + name + '\'' +
				'}';
	}

}
