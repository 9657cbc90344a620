/*
 * Exposes the two global boot navigation actions, to set-password and to verify-code login, under
 * this fragment's name. Both forward their arguments unchanged to NavBootDirections.
 */
package com.platform.usercenter.boot.ui;

import androidx.annotation.NonNull;

import com.platform.usercenter.account.NavBootDirections;

public class BootForgetPasswordFragmentDirections {
    /**
     * The class holds only static methods and cannot be instantiated.
     */
    private BootForgetPasswordFragmentDirections(){}
    @NonNull
    public static NavBootDirections.ActionGlobalToFragmentBootSetPd actionGlobalToFragmentBootSetPd(@NonNull String account, @NonNull String phoneCode, boolean hasBind) {
        return NavBootDirections.actionGlobalToFragmentBootSetPd(account, phoneCode, hasBind);
    }

    @NonNull
    public static NavBootDirections.ActionGlobalToFragmentBootVerifyCodeLogin actionGlobalToFragmentBootVerifyCodeLogin(@NonNull String account,
                                                                                                                        @NonNull String phoneCode) {
        return NavBootDirections.actionGlobalToFragmentBootVerifyCodeLogin(account, phoneCode);
    }
}
