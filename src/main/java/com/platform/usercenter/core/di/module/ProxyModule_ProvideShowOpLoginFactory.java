/*
 * Supplies the boolean from ProxyModule.provideShowOpLogin. get() obtains BasicParams from the
 * injected provider each time and forwards them, so the answer can change if the upstream
 * parameters change.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import javax.inject.Provider;

public final class ProxyModule_ProvideShowOpLoginFactory implements Provider {
  private final ProxyModule module;

  /**
   * Consulted on every get() rather than once at construction.
   */
  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_ProvideShowOpLoginFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ProxyModule_ProvideShowOpLoginFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_ProvideShowOpLoginFactory(module, paramsProvider);
  }

  public static boolean provideShowOpLogin(ProxyModule instance, BasicParams params) {
    // Primitive result, returned as is with no null check.
    return instance.provideShowOpLogin(params);
  }

  @Override
  public Boolean get() {
    return provideShowOpLogin(module, paramsProvider.get());
  }
}
