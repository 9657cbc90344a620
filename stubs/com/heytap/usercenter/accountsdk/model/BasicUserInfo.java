/*
 * Stand-in for com.heytap.usercenter.accountsdk.model.BasicUserInfo (a vendor account SDK package
 * that no registry serves and the tree does not hold): who the signed-in account is. Written from
 * its callers: SignInAccount.userInfo, read as userInfo.ssoid / accountName / country.
 */
package com.heytap.usercenter.accountsdk.model;

public class BasicUserInfo {

    public String ssoid;
    public String accountName;
    public String country;

    public BasicUserInfo(String ssoid, String accountName, String country) {
        this.ssoid = ssoid;
        this.accountName = accountName;
        this.country = country;
    }

    @Override
    public String toString() {
        return "BasicUserInfo{ssoid='" + ssoid + "', accountName='" + accountName + "'}";
    }
}
