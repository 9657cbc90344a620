/*
 * Stand-in for com.heytap.usercenter.accountsdk.model.SignInAccount (a vendor account SDK package
 * that no registry serves and the tree does not hold): whether an account is signed in, its token
 * and who it is. Written from its callers (the MSP AccountSdk's sign-in-account calls; the tree's
 * readers use isLogin, token, userInfo and deviceId, the device the account signed in on).
 */
package com.heytap.usercenter.accountsdk.model;

public class SignInAccount {

    public boolean isLogin;
    public String token;
    public BasicUserInfo userInfo;
    public String deviceId;

    public SignInAccount(boolean isLogin, String token, BasicUserInfo userInfo) {
        this.isLogin = isLogin;
        this.token = token;
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "SignInAccount{isLogin=" + isLogin + ", userInfo=" + userInfo + "}";
    }
}
