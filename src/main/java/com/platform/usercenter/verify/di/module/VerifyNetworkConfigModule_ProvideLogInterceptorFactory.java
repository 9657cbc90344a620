package com.platform.usercenter.verify.di.module;

import dagger.internal.f_2;

import javax.inject.Provider;

import okhttp3.u_2;

public final class VerifyNetworkConfigModule_ProvideLogInterceptorFactory implements Provider {
    private final VerifyNetworkConfigModule module;

    public VerifyNetworkConfigModule_ProvideLogInterceptorFactory(VerifyNetworkConfigModule module) {
        this.module = module;
    }

    public static VerifyNetworkConfigModule_ProvideLogInterceptorFactory create(VerifyNetworkConfigModule module) {
        return new VerifyNetworkConfigModule_ProvideLogInterceptorFactory(module);
    }

    /**
     * The module's result passes through f_2.f; repeated get() calls yield one object only if the
     * module returns the same one.
     */
    public static u_2 provideLogInterceptor(VerifyNetworkConfigModule module) {
        return f_2.f(module.provideLogInterceptor());
    }

    @Override
    public u_2 get() {
        return provideLogInterceptor(module);
    }
}
