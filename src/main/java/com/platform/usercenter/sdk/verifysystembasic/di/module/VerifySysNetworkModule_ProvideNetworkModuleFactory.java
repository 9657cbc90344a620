package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.internal.Preconditions;

import com.platform.usercenter.network.NetworkModule;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Builds a new NetworkModule.Builder on each get() and keeps no cache of its own. The Interceptor is
 * fetched from its provider at that moment, so it is reused only when that provider is scoped.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifySysNetworkModule_ProvideNetworkModuleFactory implements Provider<NetworkModule.Builder> {
  private final VerifySysNetworkModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public VerifySysNetworkModule_ProvideNetworkModuleFactory(VerifySysNetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public NetworkModule.Builder get() {
    return provideNetworkModule(module, loggingInterceptorProvider.get());
  }

  public static VerifySysNetworkModule_ProvideNetworkModuleFactory create(
      VerifySysNetworkModule module, Provider<Interceptor> loggingInterceptorProvider) {
    return new VerifySysNetworkModule_ProvideNetworkModuleFactory(module, loggingInterceptorProvider);
  }

  public static NetworkModule.Builder provideNetworkModule(VerifySysNetworkModule instance,
      Interceptor loggingInterceptor) {
    // Throws NullPointerException if provideNetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkModule(loggingInterceptor));
  }
}
