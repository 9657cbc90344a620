/*
 * Supplies the AccountStorage from ProxyModule.provideAccountStorage, which builds it from the
 * static BaseApp.mContext; the factory has no injected dependencies.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.ac.storage.AccountStorage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxyModule_ProvideAccountStorageFactory implements Provider<AccountStorage> {
  private final ProxyModule module;

  public ProxyModule_ProvideAccountStorageFactory(ProxyModule module) {
    this.module = module;
  }

  @Override
  public AccountStorage get() {
    return provideAccountStorage(module);
  }

  public static ProxyModule_ProvideAccountStorageFactory create(ProxyModule module) {
    return new ProxyModule_ProvideAccountStorageFactory(module);
  }

  public static AccountStorage provideAccountStorage(ProxyModule instance) {
    // The module method carries the Local qualifier; this factory only calls it and null-checks
    // the result.
    return Preconditions.checkNotNull(instance.provideAccountStorage());
  }
}
