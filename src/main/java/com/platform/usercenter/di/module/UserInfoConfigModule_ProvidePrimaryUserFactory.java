/*
 * Dagger factory that answers whether the current Android user is the primary user, by resolving a
 * Context and calling UserInfoConfigModule.providePrimaryUser.
 */
package com.platform.usercenter.di.module;

import android.content.Context;

import javax.inject.Provider;

public final class UserInfoConfigModule_ProvidePrimaryUserFactory implements Provider<Boolean> {
    private final UserInfoConfigModule module;

    private final Provider<Context> contextProvider;

    public UserInfoConfigModule_ProvidePrimaryUserFactory(UserInfoConfigModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static UserInfoConfigModule_ProvidePrimaryUserFactory create(UserInfoConfigModule module,
            Provider<Context> contextProvider) {
        return new UserInfoConfigModule_ProvidePrimaryUserFactory(module, contextProvider);
    }

    public static boolean providePrimaryUser(UserInfoConfigModule module, Context context) {
        // Unlike the other factories there is no null check here, because the module returns a
        // primitive boolean; get then boxes it to Boolean.
        return module.providePrimaryUser(context);
    }

    @Override
    public Boolean get() {
        return providePrimaryUser(module, contextProvider.get());
    }
}
