/*
 * Provider that produces IAccountCoreProvider by calling provideAccountCoreProvider on the held
 * DiffProxyModule each time get runs. The result passes through Dagger's null check, so a null
 * lookup result becomes a NullPointerException, while a failed lookup already surfaces as the
 * module's RuntimeException.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiffProxyModule_ProvideAccountCoreProviderFactory implements Provider<IAccountCoreProvider> {
  private final DiffProxyModule module;

  public DiffProxyModule_ProvideAccountCoreProviderFactory(DiffProxyModule module) {
    this.module = module;
  }

  @Override
  public IAccountCoreProvider get() {
    return provideAccountCoreProvider(module);
  }

  public static DiffProxyModule_ProvideAccountCoreProviderFactory create(DiffProxyModule module) {
    return new DiffProxyModule_ProvideAccountCoreProviderFactory(module);
  }

  /**
   * Static entry point that lets callers holding a module instance get the checked value without
   * creating a factory.
   */
  public static IAccountCoreProvider provideAccountCoreProvider(DiffProxyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountCoreProvider());
  }
}
