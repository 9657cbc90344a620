package com.platform.usercenter.verify.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class VerifyNetworkConfigModule_ProvideLogInterceptorFactory implements Provider {
    private final VerifyNetworkConfigModule module;

    public VerifyNetworkConfigModule_ProvideLogInterceptorFactory(VerifyNetworkConfigModule module) {
        this.module = module;
    }

    public static VerifyNetworkConfigModule_ProvideLogInterceptorFactory create(VerifyNetworkConfigModule module) {
        return new VerifyNetworkConfigModule_ProvideLogInterceptorFactory(module);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides; repeated get() calls
     * yield one object only if the module returns the same one.
     */
    public static Interceptor provideLogInterceptor(VerifyNetworkConfigModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLogInterceptor());
    }

    @Override
    public Interceptor get() {
        return provideLogInterceptor(module);
    }
}
