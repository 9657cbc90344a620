/*
 * Dagger Provider for IAccountProvider that delegates each get() to the module with no caching, so
 * every injection repeats the lookup.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.components.provider.IAccountProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoProxyModule_ProvideAccountServiceFactory implements Provider<IAccountProvider> {
  private final UserInfoProxyModule module;

  public UserInfoProxyModule_ProvideAccountServiceFactory(UserInfoProxyModule module) {
    this.module = module;
  }

  @Override
  public IAccountProvider get() {
    return provideAccountService(module);
  }

  public static UserInfoProxyModule_ProvideAccountServiceFactory create(UserInfoProxyModule module) {
    return new UserInfoProxyModule_ProvideAccountServiceFactory(module);
  }

  /**
   * Lookup exceptions are absorbed by the module's EmptyAccountProvider fallback, but a null
   * returned by the lookup still fails checkNotNullFromProvides with a NullPointerException.
   */
  public static IAccountProvider provideAccountService(UserInfoProxyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountService());
  }
}
