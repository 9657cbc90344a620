/*
 * Supplies Retrofit from VerifySysNetworkModule.provideNormalRetrofit, taking the builder from the
 * injected provider. No result is cached here; DaggerApplicationComponent wraps this provider in
 * DoubleCheck to keep a single Retrofit.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.internal.Preconditions;

import com.platform.usercenter.network.NetworkModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every get() resolves the builder provider before calling provideNormalRetrofit. Asking for
 * Retrofit therefore also resolves the builder and, through it, the log Interceptor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifySysNetworkModule_ProvideNormalRetrofitFactory implements Provider<Retrofit> {
  private final VerifySysNetworkModule module;

  // Kept as a provider rather than a value, so the builder is only made when Retrofit is first
  // requested.
  private final Provider<NetworkModule.Builder> builderProvider;

  public VerifySysNetworkModule_ProvideNormalRetrofitFactory(VerifySysNetworkModule module,
      Provider<NetworkModule.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideNormalRetrofit(module, builderProvider.get());
  }

  public static VerifySysNetworkModule_ProvideNormalRetrofitFactory create(
      VerifySysNetworkModule module, Provider<NetworkModule.Builder> builderProvider) {
    return new VerifySysNetworkModule_ProvideNormalRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideNormalRetrofit(VerifySysNetworkModule instance,
      NetworkModule.Builder builder) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never see a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideNormalRetrofit(builder));
  }
}
