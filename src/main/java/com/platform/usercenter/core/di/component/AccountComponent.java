/*
 * Injection component scoped by AccountProviderScope; its Factory creates it, and injectProvider
 * fills an AccountProvider's members.
 */
package com.platform.usercenter.core.di.component;

import com.platform.usercenter.core.di.scope.AccountProviderScope;
import com.platform.usercenter.provider.AccountProvider;

@AccountProviderScope
public interface AccountComponent {

    void injectProvider(AccountProvider accountProvider);

    interface Factory {
        AccountComponent create();
    }
}
