/*
 * Collects the secondary token, the SIM's mobile and three device-state flags into one signed
 * request; its fields and constructor match SecurityItemDetailParam's one for one.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** A security scan of the account, with the device's security state. */
@Keep
public class ScanSecurityResultParam extends BaseRequestBean<ScanSecurityResultParam> {
    public final String userToken;
    public final boolean isFindPhoneOpen;
    public final String simCardMobile;
    public final boolean isBiometricChange;
    public final boolean isLockScreenClear;

    public ScanSecurityResultParam(String userToken, boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear) {
        this.userToken = userToken;
        this.isFindPhoneOpen = isFindPhoneOpen;
        this.simCardMobile = simCardMobile;
        this.isBiometricChange = isBiometricChange;
        this.isLockScreenClear = isLockScreenClear;
        // Called last so the token, the mobile and all three flags are set before signing.
        sign(this);
    }
}
