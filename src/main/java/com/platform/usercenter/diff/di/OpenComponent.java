/*
 * Dagger component contract, scoped by OpenScope, that injects dependencies into
 * LogoutDialogActivity.
 */
package com.platform.usercenter.diff.di;

import com.platform.usercenter.diff.di.scope.OpenScope;
import com.platform.usercenter.diff.logout.LogoutDialogActivity;

@OpenScope
public interface OpenComponent {
    void inject(LogoutDialogActivity logoutDialogActivity);
}
