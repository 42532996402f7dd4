package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's login result: the access token that the login gave.
 */
public class LoginResult {

    private final String token;

    public LoginResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
