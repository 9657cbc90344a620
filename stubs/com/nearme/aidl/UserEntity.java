/*
 * Stand-in for com.nearme.aidl.UserEntity, the vendor account SDK's sign-in answer (a vendor
 * package that no registry serves and the tree does not hold). Written from its callers: the MSP
 * AccountSdk hands it to the re-login and token callbacks, and the app reads the token from it.
 * A result of 30001001 is a sign-in that handed back a token.
 */
package com.nearme.aidl;

public class UserEntity {

    private final int result;
    private final String resultMsg;
    private final String username;
    private final String authToken;

    public UserEntity(int result, String resultMsg, String username, String authToken) {
        this.result = result;
        this.resultMsg = resultMsg;
        this.username = username;
        this.authToken = authToken;
    }

    public int getResult() {
        return result;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthToken() {
        return authToken;
    }

    @Override
    public String toString() {
        return "UserEntity{result=" + result + ", resultMsg='" + resultMsg + "', username='"
                + username + "'}";
    }
}
