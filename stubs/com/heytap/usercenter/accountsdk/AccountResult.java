/*
 * Stand-in for com.heytap.usercenter.accountsdk.AccountResult (a vendor account SDK package that
 * no registry serves and the tree does not hold): the signed-in account's profile as the account
 * server describes it. Written from its caller, the MSP AccountSdk's getAccountResult.
 */
package com.heytap.usercenter.accountsdk;

public class AccountResult {

    public String ssoid;
    public String accountName;
    public String avatarUrl;

    public AccountResult(String ssoid, String accountName, String avatarUrl) {
        this.ssoid = ssoid;
        this.accountName = accountName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "AccountResult{ssoid='" + ssoid + "', accountName='" + accountName + "'}";
    }
}
