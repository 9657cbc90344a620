package com.platform.usercenter.sdk.verifysystembasic;

import bh.e_2;

import javax.inject.Provider;

import okhttp3.j_2;

public final class VerifySysNetworkConfigModule_ProvideLogInterceptorFactory implements Provider<j_2> {
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(
            VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    public static VerifySysNetworkConfigModule_ProvideLogInterceptorFactory create(VerifySysNetworkConfigModule module) {
        return new VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(module);
    }

    /**
     * Same shape as the hostname verifier factory: the module's interceptor passes through e_2.c.
     */
    public static j_2 provideLogInterceptor(VerifySysNetworkConfigModule instance) {
        return e_2.c(instance.provideLogInterceptor());
    }

    @Override
    public j_2 get() {
        // No caching. Each get asks the module again.
        return provideLogInterceptor(module);
    }
}
