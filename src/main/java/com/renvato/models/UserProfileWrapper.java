/*
 * Holder whose four fields are set and read independently, with no checks; any field left unset
 * reads as null.
 */
package com.renvato.models;

import com.renvato.models.responses.UserResponse;
import com.zenvelio.customview.keyvaluepair.ExtKeyValuePair;

import java.util.List;

/**
 * The profile with the first page of each picker (countries, clubs, cities of the user's
 * country) for the edit-profile screen.
 */
public class UserProfileWrapper {

	/**
	 * The profile being edited.
	 */
	private UserResponse userResponse;

	/**
	 * Holds picker pairs, not CountryResponse objects.
	 */
	private List<ExtKeyValuePair> countryResponse;

	private List<ExtKeyValuePair> clubResponse;

	/**
	 * Tied to the country in userResponse; nothing here refreshes it when that country changes.
	 */
	private List<ExtKeyValuePair> cityResponse;

	public UserResponse getUserResponse() {
		return userResponse;
	}

	public void setUserResponse(UserResponse userResponse) {
		this.userResponse = userResponse;
	}

	public List<ExtKeyValuePair> getCountryResponse() {
		return countryResponse;
	}

	public void setCountryResponse(List<ExtKeyValuePair> countryResponse) {
		this.countryResponse = countryResponse;
	}

	public List<ExtKeyValuePair> getClubResponse() {
		return clubResponse;
	}

	public void setClubResponse(List<ExtKeyValuePair> clubResponse) {
		this.clubResponse = clubResponse;
	}

	public List<ExtKeyValuePair> getCityResponse() {
		return cityResponse;
	}

	public void setCityResponse(List<ExtKeyValuePair> cityResponse) {
		this.cityResponse = cityResponse;
	}
}
