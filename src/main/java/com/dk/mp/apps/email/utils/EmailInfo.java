/*
 * Holds an email service address and an access token as a plain mutable pair, with no checks on
 * either value.
 */
package com.dk.mp.apps.email.utils;

public class EmailInfo {

	private String email_url;
	private String accessToken;
	public String getEmail_url() {
		return email_url;
	}
	public void setEmail_url(String email_url) {
		this.email_url = email_url;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

}
