/*
 * Abstract module declaring one method that yields a LogoutDialogActivity.
 */
package com.platform.usercenter.diff.di.module;

import com.platform.usercenter.diff.logout.LogoutDialogActivity;

public abstract class ApkModule {
    public abstract LogoutDialogActivity contributesLogoutDialogActivity();
}
