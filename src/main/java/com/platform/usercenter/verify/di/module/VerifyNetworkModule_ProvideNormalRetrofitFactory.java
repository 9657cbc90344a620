/*
 * Supplies a Retrofit by taking a NetworkModule.Builder from its provider and passing it to
 * VerifyNetworkModule.provideNormalRetrofit. A null Retrofit raises NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.platform.usercenter.verify.di.module;

import com.platform.usercenter.network.NetworkModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerifyNetworkModule_ProvideNormalRetrofitFactory implements Provider {

    private final VerifyNetworkModule module;

    /**
     * This provider is asked for a builder on every get(), so each Retrofit is built from whatever
     * builder it returns at that moment.
     */
    private final Provider<NetworkModule.Builder> builderProvider;

    public VerifyNetworkModule_ProvideNormalRetrofitFactory(VerifyNetworkModule module, Provider<NetworkModule.Builder> builder) {
        this.module = module;
        this.builderProvider = builder;
    }

    public static VerifyNetworkModule_ProvideNormalRetrofitFactory create(VerifyNetworkModule module, Provider<NetworkModule.Builder> builder) {
        return new VerifyNetworkModule_ProvideNormalRetrofitFactory(module, builder);
    }

    /**
     * This static form works without a factory instance when a builder is already at hand, and it
     * applies the same null check as get().
     */
    public static Retrofit provideNormalRetrofit(VerifyNetworkModule module, NetworkModule.Builder builder) {
        return Preconditions.checkNotNullFromProvides(module.provideNormalRetrofit(builder));
    }

    @Override
    public Retrofit get() {
        return provideNormalRetrofit(module, builderProvider.get());
    }
}
