/*
 * Supplies the boolean computed by ProxyModule.provideIsExp. Each get() fetches BasicParams from
 * its provider and passes them in, so the flag reflects the current upstream parameters.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import javax.inject.Provider;

public final class ProxyModule_ProvideIsExpFactory implements Provider {
  private final ProxyModule module;

  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_ProvideIsExpFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ProxyModule_ProvideIsExpFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_ProvideIsExpFactory(module, paramsProvider);
  }

  public static boolean provideIsExp(ProxyModule instance, BasicParams params) {
    // Passes the module's primitive result straight through, so unlike the object-valued factories
    // no null check is needed.
    return instance.provideIsExp(params);
  }

  @Override
  public Boolean get() {
    return provideIsExp(module, paramsProvider.get());
  }
}
