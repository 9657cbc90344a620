/*
 * Supplies the boolean computed by ProxyModule.provideIsOrange from a BasicParams value. get()
 * pulls that value from the injected provider on each call and hands both to the static helper.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import javax.inject.Provider;

public final class ProxyModule_ProvideIsOrangeFactory implements Provider {
  private final ProxyModule module;

  /**
   * Read on every get(), so a new parameters lookup happens per request.
   */
  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_ProvideIsOrangeFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ProxyModule_ProvideIsOrangeFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_ProvideIsOrangeFactory(module, paramsProvider);
  }

  public static boolean provideIsOrange(ProxyModule instance, BasicParams params) {
    // A primitive cannot be null, so this is returned without a requireNonNull check.
    return instance.provideIsOrange(params);
  }

  @Override
  public Boolean get() {
    return provideIsOrange(module, paramsProvider.get());
  }
}
