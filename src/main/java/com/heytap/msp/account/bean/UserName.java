package com.heytap.msp.account.bean;

import androidx.annotation.Keep;

/**
 * The name of the signed-in account, as the account server gives it.
 */
@Keep
public class UserName {

    private final String userName;

    public UserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "UserName{userName='" + userName + "'}";
    }
}
