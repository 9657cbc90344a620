/*
 * Stand-in for com.heytap.usercenter.accountsdk.model.AccountEntity (a vendor account SDK package
 * that no registry serves and the tree does not hold): the signed-in account with the token the
 * app sends to its server. Written from its caller, the MSP AccountSdk's getAccountEntity.
 */
package com.heytap.usercenter.accountsdk.model;

public class AccountEntity {

    public String ssoid;
    public String accountName;
    public String authToken;

    public AccountEntity(String ssoid, String accountName, String authToken) {
        this.ssoid = ssoid;
        this.accountName = accountName;
        this.authToken = authToken;
    }

    @Override
    public String toString() {
        return "AccountEntity{ssoid='" + ssoid + "', accountName='" + accountName + "'}";
    }
}
