package com.heytap.msp.sdk.account;

import androidx.annotation.Keep;

/**
 * What AccountConfig carries for the account open SDK that the MSP account calls hand on to: the
 * app's id and key at the account server, and its brand. Set through the public field
 * AccountConfig.AccountConfigBuilder#extension.
 */
@Keep
public class AccountExtension {

    public final String appId;

    public final String appKey;

    public final String brand;

    public AccountExtension(String appId, String appKey, String brand) {
        this.appId = appId;
        this.appKey = appKey;
        this.brand = brand;
    }

    @Override
    public String toString() {
        return "AccountExtension{appId='" + appId + "', brand='" + brand + "'}";
    }
}
