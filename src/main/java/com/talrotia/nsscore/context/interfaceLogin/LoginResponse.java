package com.talrotia.nsscore.context.interfaceLogin;

import java.util.HashMap;

/**
 * The user's login: ids and tokens for the streaming server (and the BMP ones), the market it
 * logs into and the package string.
 */
public class LoginResponse {
    private String userId;
    private String token;
    private String market;
    private String packageString;
    private String bmpUID;
    private String bmpToken;

    public LoginResponse(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    /**
     * The seven unnamed slots between market and packageString are not kept.
     */
    public LoginResponse(String userId, String token, String market, Object a, Object b, Object c, Object d,
                         Object e, Object f, Object g, String packageString) {
        this(userId, token);
        this.market = market;
        this.packageString = packageString;
    }

    public LoginResponse(String userId, String token, String market, Object a, Object b, Object c, Object d,
                         Object e, Object f, Object g, String packageString, String bmpUID, String bmpToken) {
        this(userId, token, market, a, b, c, d, e, f, g, packageString);
        this.bmpUID = bmpUID;
        this.bmpToken = bmpToken;
    }

    /**
     * Reads the login page's JSON answer; a missing key stays null.
     */
    public static LoginResponse fromHashMap(HashMap<String, Object> map) {
        LoginResponse response = new LoginResponse(string(map.get("userId")), string(map.get("token")));
        response.market = string(map.get("market"));
        response.packageString = string(map.get("packageString"));
        return response;
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * A login is valid when it has both a user id and a token.
     */
    public boolean isValid() {
        return userId != null && !userId.isEmpty() && token != null && !token.isEmpty();
    }

    public String getUserId() { return userId; }
    public String getToken() { return token; }
    public String getMarket() { return market; }
    public String getPackageString() { return packageString; }
    public String getBmpUID() { return bmpUID; }
    public String getBmpToken() { return bmpToken; }
    public void setMarket(String market) { this.market = market; }
    public void setTheUserId(String userId) { this.userId = userId; }
    public void setTheToken(String token) { this.token = token; }
    public void setTheBmpUID(String bmpUID) { this.bmpUID = bmpUID; }
    public void setTheBmpToken(String bmpToken) { this.bmpToken = bmpToken; }
}
