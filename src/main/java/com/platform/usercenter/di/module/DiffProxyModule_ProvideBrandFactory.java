/*
 * Provider that yields the brand string: it resolves BasicParams through its Provider, then calls
 * provideBrand on the module, which reads getBrand. A null brand is rejected by Dagger's null
 * check with a NullPointerException, so BasicParams must carry a non-null brand.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.data.BasicParams;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiffProxyModule_ProvideBrandFactory implements Provider<String> {
  private final DiffProxyModule module;

  private final Provider<BasicParams> paramsProvider;

  public DiffProxyModule_ProvideBrandFactory(DiffProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public String get() {
    // Each call goes back through paramsProvider, which reaches IDiffProvider in turn, so any
    // failure in that chain surfaces here.
    return provideBrand(module, paramsProvider.get());
  }

  public static DiffProxyModule_ProvideBrandFactory create(DiffProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new DiffProxyModule_ProvideBrandFactory(module, paramsProvider);
  }

  public static String provideBrand(DiffProxyModule instance, BasicParams params) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrand(params));
  }
}
