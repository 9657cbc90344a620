/*
 * Supplies the boolean computed by ProxyModule.provideIsRed. Each get() fetches BasicParams from
 * its provider and passes them, together with the module, to the static helper.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import javax.inject.Provider;

public final class ProxyModule_ProvideIsRedFactory implements Provider {
  private final ProxyModule module;

  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_ProvideIsRedFactory(ProxyModule module, Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ProxyModule_ProvideIsRedFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_ProvideIsRedFactory(module, paramsProvider);
  }

  public static boolean provideIsRed(ProxyModule instance, BasicParams params) {
    // The primitive result needs no null check, unlike the factories that return objects.
    return instance.provideIsRed(params);
  }

  @Override
  public Boolean get() {
    return provideIsRed(module, paramsProvider.get());
  }
}
