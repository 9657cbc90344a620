/*
 * Account basics the server returns: ssoid, account name and country.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The account's basic info. */
@Keep
public class UserBasicInfoResult {
    public String ssoid;
    public String accountName;
    public String country;
}
