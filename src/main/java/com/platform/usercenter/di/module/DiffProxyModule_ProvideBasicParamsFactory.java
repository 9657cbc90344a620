/*
 * Provider that builds BasicParams by first resolving IDiffProvider through its own Provider, then
 * passing it to provideBasicParams on the held module. A missing diff provider therefore fails
 * during that first step, and a null BasicParams from the diff provider becomes a
 * NullPointerException.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.data.BasicParams;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiffProxyModule_ProvideBasicParamsFactory implements Provider<BasicParams> {
  private final DiffProxyModule module;

  private final Provider<IDiffProvider> providerProvider;

  public DiffProxyModule_ProvideBasicParamsFactory(DiffProxyModule module,
      Provider<IDiffProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BasicParams get() {
    // Resolves the IDiffProvider dependency before calling the module, so get fails before any
    // params are read when the diff provider fails.
    return provideBasicParams(module, providerProvider.get());
  }

  public static DiffProxyModule_ProvideBasicParamsFactory create(DiffProxyModule module,
      Provider<IDiffProvider> providerProvider) {
    return new DiffProxyModule_ProvideBasicParamsFactory(module, providerProvider);
  }

  public static BasicParams provideBasicParams(DiffProxyModule instance, IDiffProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasicParams(provider));
  }
}
