/*
 * Injection component scoped by AccountActivityScope; its Factory creates it to inject the
 * AccountUiInject holder.
 */
package com.platform.usercenter.core.di.component;

import com.platform.usercenter.core.di.scope.AccountActivityScope;

@AccountActivityScope
public interface AccountCoreComponent {
    void injectComponent(AccountUiInject accountUiInject);

    interface Factory {
        AccountCoreComponent create();
    }
}
