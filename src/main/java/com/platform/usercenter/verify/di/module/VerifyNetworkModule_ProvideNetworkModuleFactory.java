/*
 * Supplies a NetworkModule.Builder that VerifyNetworkModule assembles from a logging Interceptor
 * taken from an upstream provider. Control runs from get() to the interceptor provider, then to
 * the static provideNetworkModule, then to the module. The normal Retrofit factory takes a
 * Provider of this builder type.
 */
package com.platform.usercenter.verify.di.module;

import com.platform.usercenter.network.NetworkModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class VerifyNetworkModule_ProvideNetworkModuleFactory implements Provider {

    private final VerifyNetworkModule module;

    /**
     * This provider is read on every get() and its result is never stored, so this class holds no
     * interceptor of its own.
     */
    private final Provider<Interceptor> loggingInterceptorProvider;

    /**
     * The constructor only keeps references, and no provider is called until get(), so
     * construction does not depend on the interceptor being ready.
     */
    public VerifyNetworkModule_ProvideNetworkModuleFactory(VerifyNetworkModule module, Provider<Interceptor> loggingInterceptor) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptor;
    }

    public static VerifyNetworkModule_ProvideNetworkModuleFactory create(VerifyNetworkModule module, Provider<Interceptor> loggingInterceptor) {
        return new VerifyNetworkModule_ProvideNetworkModuleFactory(module, loggingInterceptor);
    }

    /**
     * The logging interceptor is taken from its provider on every get(), so each builder uses
     * whatever that provider returns then; the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static NetworkModule.Builder provideNetworkModule(VerifyNetworkModule module, Interceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkModule(loggingInterceptor));
    }

    @Override
    public NetworkModule.Builder get() {
        return provideNetworkModule(module, loggingInterceptorProvider.get());
    }
}
