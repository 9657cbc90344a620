/*
 * Dagger Provider for IAccountCoreProvider. Each get() calls the module's
 * provideAccountCoreProvider again without caching, so every injection repeats the HtClient
 * lookup.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoProxyModule_ProvideAccountCoreProviderFactory implements Provider<IAccountCoreProvider> {
  private final UserInfoProxyModule module;

  public UserInfoProxyModule_ProvideAccountCoreProviderFactory(UserInfoProxyModule module) {
    this.module = module;
  }

  @Override
  public IAccountCoreProvider get() {
    return provideAccountCoreProvider(module);
  }

  public static UserInfoProxyModule_ProvideAccountCoreProviderFactory create(UserInfoProxyModule module) {
    return new UserInfoProxyModule_ProvideAccountCoreProviderFactory(module);
  }

  /**
   * A lookup failure reaches the caller as the module's RuntimeException; a null lookup result is
   * turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static IAccountCoreProvider provideAccountCoreProvider(UserInfoProxyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountCoreProvider());
  }
}
