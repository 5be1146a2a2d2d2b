/*
 * The user profile as parsed by Jackson, with country, city and club nested as detail objects.
 * AppUtilities.checkDataCompleteTeam counts a profile as complete only when all three are
 * non-null. checkUserCompletedState stores that result per user id in preferences, so these fields
 * decide whether the start screen asks for profile completion.
 */
package com.renvato.models.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The signed-in user and profile. "api_token" is only sent on sign-in.
 */
public class UserResponse implements Serializable {

	/**
	 * AppUtilities records profile completion under this id, and checkNeedToUpdateProfile later
	 * looks it up with the stored "key_user_id".
	 */
	@JsonProperty("id")
	private int id;

	@JsonProperty("api_token")
	private String apiToken;

	@JsonProperty("email")
	private String email;

	@JsonProperty("first_name")
	private String firstName;

	@JsonProperty("last_name")
	private String lastName;

	@JsonProperty("avatar")
	private String avatar;

	@JsonProperty("gender")
	private int gender;

	/**
	 * The birthday stays raw text; nothing here parses it.
	 */
	@JsonProperty("birthday")
	private String birthday;

	@JsonProperty("phone")
	private String phone;

	@JsonProperty("address")
	private String address;

	@JsonProperty("description")
	private String description;

	@JsonProperty("locale")
	private String locale;

	@JsonProperty("country")
	private CountryDetailResponse country;

	@JsonProperty("city")
	private CityDetailResponse city;

	@JsonProperty("club")
	private ClubDetailResponse club;

	public int getId() {
		return id;
	}

	public String getApiToken() {
		return apiToken;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getGender() {
		return gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getPhone() {
		return phone;
	}

	public String getAddress() {
		return address;
	}

	public String getDescription() {
		return description;
	}

	public String getLocale() {
		return locale;
	}

	public CountryDetailResponse getCountry() {
		return country;
	}

	public CityDetailResponse getCity() {
		return city;
	}

	public ClubDetailResponse getClub() {
		return club;
	}
}
