package com.heytap.msp.account.common;

import android.content.Context;

import androidx.annotation.Keep;

import com.heytap.msp.sdk.account.AccountConfig;

/**
 * Names the app that holds the account the MSP account calls answer from.
 */
@Keep
public class AccountPackageResolver {

    /**
     * The account is held by the account open SDK inside this app (AccountSdkImpl hands every
     * call on to it), so the holder is the app itself, whatever the config; without a context
     * there is none ("").
     */
    public static String getAppPackageName(Context context, AccountConfig config) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }
}
