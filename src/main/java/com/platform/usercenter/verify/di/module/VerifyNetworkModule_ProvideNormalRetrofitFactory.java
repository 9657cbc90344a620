package com.platform.usercenter.verify.di.module;

import com.platform.usercenter.network.NetworkModule;

import dagger.internal.f_2;

import javax.inject.Provider;

import retrofit2.s_2;

public final class VerifyNetworkModule_ProvideNormalRetrofitFactory implements Provider {

    private final VerifyNetworkModule module;

    private final Provider<NetworkModule.Builder> builderProvider;

    public VerifyNetworkModule_ProvideNormalRetrofitFactory(VerifyNetworkModule module, Provider<NetworkModule.Builder> builder) {
        this.module = module;
        this.builderProvider = builder;
    }

    public static VerifyNetworkModule_ProvideNormalRetrofitFactory create(VerifyNetworkModule module, Provider<NetworkModule.Builder> builder) {
        return new VerifyNetworkModule_ProvideNormalRetrofitFactory(module, builder);
    }

    public static s_2 provideNormalRetrofit(VerifyNetworkModule module, NetworkModule.Builder builder) {
        return f_2.f(module.provideNormalRetrofit(builder));
    }

    @Override
    public s_2 get() {
        // The builder provider is called on each get(), so the module receives that call's
        // builder. Whether the builder is shared with other consumers depends on that provider.
        return provideNormalRetrofit(module, builderProvider.get());
    }
}
