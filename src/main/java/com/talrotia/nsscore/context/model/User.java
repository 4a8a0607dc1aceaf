package com.talrotia.nsscore.context.model;

/**
 * The user a session logs in with.
 */
public class User {

	public String userId;
	public String token;
	public String token2;
	public String bmpUserId;
	public String bmpToken;
	public boolean auth;
	public String session;

	public User(String userId, String token, String token2, String bmpUserId, String bmpToken) {
		this.userId = userId;
		this.token = token;
		this.token2 = token2;
		this.bmpUserId = bmpUserId;
		this.bmpToken = bmpToken;
	}

	public void setAuth(boolean auth) {
		this.auth = auth;
	}

	/**
	 * Forgets the session id the server gave at the last login.
	 */
	public void resetSession() {
		session = null;
	}
}
