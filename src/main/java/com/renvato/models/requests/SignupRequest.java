/*
 * Form holder with a getter and setter per field; all six start null and nothing here checks them.
 */
package com.renvato.models.requests;

import java.io.Serializable;

/**
 * What the sign-up form sends.
 */
public class SignupRequest implements Serializable {

	private String firstName;

	private String lastName;

	private String email;

	private String password;

	/**
	 * Kept separately from password; this class never compares the two.
	 */
	private String passwordConfirmation;

	/**
	 * Optional as far as this class goes: it may stay null.
	 */
	private String code;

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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPasswordConfirmation() {
		return passwordConfirmation;
	}

	public void setPasswordConfirmation(String passwordConfirmation) {
		this.passwordConfirmation = passwordConfirmation;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
