/*
 * Dagger Provider for IDiffProvider. Each get() calls the module anew, so every injection repeats
 * the HtClient lookup without caching.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ac.diff.api.IDiffProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoProxyModule_ProvideDiffProviderFactory implements Provider<IDiffProvider> {
  private final UserInfoProxyModule module;

  public UserInfoProxyModule_ProvideDiffProviderFactory(UserInfoProxyModule module) {
    this.module = module;
  }

  @Override
  public IDiffProvider get() {
    return provideDiffProvider(module);
  }

  public static UserInfoProxyModule_ProvideDiffProviderFactory create(UserInfoProxyModule module) {
    return new UserInfoProxyModule_ProvideDiffProviderFactory(module);
  }

  /**
   * A failed lookup surfaces as the module's RuntimeException, and a null result is turned into a
   * NullPointerException by checkNotNullFromProvides.
   */
  public static IDiffProvider provideDiffProvider(UserInfoProxyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiffProvider());
  }
}
