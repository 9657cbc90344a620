/*
 * Builds the signed item-details request from the same five values, in the same order, as
 * ScanSecurityResultParam; the three flags are primitives, so they hold only true or false, never
 * null, unlike simCardMobile.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The security center's item details, with the device's security state. */
@Keep
public class SecurityItemDetailParam extends BaseRequestBean<SecurityItemDetailParam> {
    public final String userToken;
    public final boolean isFindPhoneOpen;
    public final String simCardMobile;
    public final boolean isBiometricChange;
    public final boolean isLockScreenClear;

    public SecurityItemDetailParam(String userToken, boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear) {
        this.userToken = userToken;
        this.isFindPhoneOpen = isFindPhoneOpen;
        this.simCardMobile = simCardMobile;
        this.isBiometricChange = isBiometricChange;
        this.isLockScreenClear = isLockScreenClear;
        // Signing follows every assignment, so it sees the finished request.
        sign(this);
    }
}
