/*
 * Fills the androidInjector field of an AccountUiInject. injectMembers takes a value from the
 * Provider and delegates to the static injectAndroidInjector, which can also be called directly
 * with a ready injector. The create method simply wraps the constructor.
 */
package com.platform.usercenter.core.di.component;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountUiInject_MembersInjector implements dagger.MembersInjector<AccountUiInject> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public AccountUiInject_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static dagger.MembersInjector<AccountUiInject> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new AccountUiInject_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(AccountUiInject instance) {
        // Provider.get runs on every injection, and its result overwrites any injector already
        // set.
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(AccountUiInject instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
