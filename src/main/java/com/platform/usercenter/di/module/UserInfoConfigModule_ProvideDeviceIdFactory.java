/*
 * Dagger factory that supplies the device id String by resolving a Context and calling
 * UserInfoConfigModule.provideDeviceId. get delegates to the static method, which adds a null
 * check.
 */
package com.platform.usercenter.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoConfigModule_ProvideDeviceIdFactory implements Provider<String> {
    private final UserInfoConfigModule module;

    private final Provider<Context> contextProvider;

    public UserInfoConfigModule_ProvideDeviceIdFactory(UserInfoConfigModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static UserInfoConfigModule_ProvideDeviceIdFactory create(UserInfoConfigModule module,
            Provider<Context> contextProvider) {
        return new UserInfoConfigModule_ProvideDeviceIdFactory(module, contextProvider);
    }

    public static String provideDeviceId(UserInfoConfigModule module, Context context) {
        // The module already maps a null or empty client id to "", so this check passes and
        // callers may receive an empty string.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceId(context));
    }

    @Override
    public String get() {
        return provideDeviceId(module, contextProvider.get());
    }
}
