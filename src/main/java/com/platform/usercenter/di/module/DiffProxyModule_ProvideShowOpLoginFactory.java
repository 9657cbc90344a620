/*
 * Provider that exposes the show-login flag as a boxed Boolean: it resolves BasicParams through
 * its Provider and calls provideShowOpLogin on the module. The module method returns a primitive
 * boolean, so there is no null check, and the value is boxed when get returns.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.data.BasicParams;

import javax.inject.Provider;

public final class DiffProxyModule_ProvideShowOpLoginFactory implements Provider<Boolean> {
  private final DiffProxyModule module;

  private final Provider<BasicParams> paramsProvider;

  public DiffProxyModule_ProvideShowOpLoginFactory(DiffProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public Boolean get() {
    return provideShowOpLogin(module, paramsProvider.get());
  }

  public static DiffProxyModule_ProvideShowOpLoginFactory create(DiffProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new DiffProxyModule_ProvideShowOpLoginFactory(module, paramsProvider);
  }

  /**
   * A primitive boolean cannot be null, so the result is returned directly without Preconditions.
   */
  public static boolean provideShowOpLogin(DiffProxyModule instance, BasicParams params) {
    return instance.provideShowOpLogin(params);
  }
}
