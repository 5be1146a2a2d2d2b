/*
 * Mutable holder for the edit form. The setters store values unchanged, so this class does not
 * apply the rules in the class comment.
 */
package com.renvato.models.requests;

import java.io.File;
import java.io.Serializable;

/**
 * What the edit-profile form sends. Empty ids go out as "", an empty birthday is left out and the
 * photo only when the file exists.
 */
public class ProfileRequest implements Serializable {

	private String firstName;

	private String lastName;

	/**
	 * A primitive int, so an unset gender reads as 0 rather than null; what each number means is
	 * not defined here.
	 */
	private int gender;

	private String birthday;

	private String address;

	private String phone;

	private String description;

	/**
	 * The three ids are strings, unlike the int ids of CountryDetailResponse, CityDetailResponse
	 * and ClubDetailResponse, so an empty string can stand for none.
	 */
	private String countryId;

	private String cityId;

	private String clubId;

	/**
	 * Stored as given; nothing checks that the file exists when it is set.
	 */
	private File photo;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public File getPhoto() {
		return photo;
	}

	public void setPhoto(File photo) {
		this.photo = photo;
	}
}
