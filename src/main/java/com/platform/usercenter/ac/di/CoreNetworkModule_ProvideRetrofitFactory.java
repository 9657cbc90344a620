/*
 * Dagger factory that calls CoreNetworkModule.provideRetrofit on the given module each time get is
 * called. Caching is left to the component that wraps it.
 */
package com.platform.usercenter.ac.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/** Generated-form factory of CoreNetworkModule.provideRetrofit. */
public final class CoreNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CoreNetworkModule module;

  public CoreNetworkModule_ProvideRetrofitFactory(CoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static CoreNetworkModule_ProvideRetrofitFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(CoreNetworkModule instance) {
    // A null Retrofit from the module throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
