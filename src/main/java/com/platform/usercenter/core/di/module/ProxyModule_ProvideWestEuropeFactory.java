/*
 * Supplies the boolean from ProxyModule.provideWestEurope. get() fetches BasicParams from the
 * injected provider on each call and passes them to the module through the static helper.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import javax.inject.Provider;

public final class ProxyModule_ProvideWestEuropeFactory implements Provider {
  private final ProxyModule module;

  /**
   * Read on every get(), so each request performs its own parameters lookup.
   */
  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_ProvideWestEuropeFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ProxyModule_ProvideWestEuropeFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_ProvideWestEuropeFactory(module, paramsProvider);
  }

  public static boolean provideWestEurope(ProxyModule instance, BasicParams params) {
    // Primitive result, so no requireNonNull check applies.
    return instance.provideWestEurope(params);
  }

  @Override
  public Boolean get() {
    return provideWestEurope(module, paramsProvider.get());
  }
}
