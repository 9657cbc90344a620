/*
 * Provider that produces IAccountProvider by calling provideAccountProvider on the held
 * DiffProxyModule on every get. Because the module substitutes EmptyAccountProvider when the
 * lookup throws, the null check here fails only when the lookup itself returns null.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.components.provider.IAccountProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiffProxyModule_ProvideAccountProviderFactory implements Provider<IAccountProvider> {
  private final DiffProxyModule module;

  public DiffProxyModule_ProvideAccountProviderFactory(DiffProxyModule module) {
    this.module = module;
  }

  @Override
  public IAccountProvider get() {
    return provideAccountProvider(module);
  }

  public static DiffProxyModule_ProvideAccountProviderFactory create(DiffProxyModule module) {
    return new DiffProxyModule_ProvideAccountProviderFactory(module);
  }

  /**
   * Shared by get and by any caller that already holds a module instance.
   */
  public static IAccountProvider provideAccountProvider(DiffProxyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountProvider());
  }
}
