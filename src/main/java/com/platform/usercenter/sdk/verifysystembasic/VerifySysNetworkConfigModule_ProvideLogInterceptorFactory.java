/*
 * Supplies the okhttp Interceptor from a VerifySysNetworkConfigModule through Provider. get()
 * routes through the static method, which calls the module on every invocation and rejects a null
 * result.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class VerifySysNetworkConfigModule_ProvideLogInterceptorFactory implements Provider<Interceptor> {
    /**
     * Held for the factory's lifetime; create() and the constructor build the same object.
     */
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(
            VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    public static VerifySysNetworkConfigModule_ProvideLogInterceptorFactory create(VerifySysNetworkConfigModule module) {
        return new VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(module);
    }

    /**
     * Same shape as the hostname verifier factory: the module's interceptor passes through Preconditions.checkNotNullFromProvides.
     */
    public static Interceptor provideLogInterceptor(VerifySysNetworkConfigModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogInterceptor());
    }

    @Override
    public Interceptor get() {
        // Going through the static form gives instance and static callers the same null check.
        return provideLogInterceptor(module);
    }
}
