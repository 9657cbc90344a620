package com.heytap.msp.account.bean;

import androidx.annotation.Keep;

/**
 * The token of the signed-in account that the app sends to its own server.
 */
@Keep
public class AuthToken {

    private final String authToken;

    public AuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    @Override
    public String toString() {
        return "AuthToken{authToken is " + (authToken == null ? "null" : "set") + "}";
    }
}
