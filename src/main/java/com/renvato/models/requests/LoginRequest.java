/*
 * Plain holder with a getter and setter per field and no checks; every field starts null.
 */
package com.renvato.models.requests;

import java.io.Serializable;

/**
 * What the sign-in form sends: e-mail, password and the device's push token.
 */
public class LoginRequest implements Serializable {

	private String email;

	private String password;

	/**
	 * Stays null if never set; nothing here requires it before the request is sent.
	 */
	private String deviceToken;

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

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
}
