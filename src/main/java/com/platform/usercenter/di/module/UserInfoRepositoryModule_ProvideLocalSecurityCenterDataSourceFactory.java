/*
 * Supplies a LocalSecurityCenterDataSource on demand: get() reads the isExp flag from its provider
 * and passes it, with the module, to the static helper, which calls the module's provider method;
 * a new source is built on each call.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.local.LocalSecurityCenterDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoRepositoryModule_ProvideLocalSecurityCenterDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  private final Provider<Boolean> isExpProvider;

  public UserInfoRepositoryModule_ProvideLocalSecurityCenterDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Boolean> isExpProvider) {
    this.module = module;
    this.isExpProvider = isExpProvider;
  }

  @Override
  public LocalSecurityCenterDataSource get() {
    // The Boolean from isExpProvider is unboxed here, so a null value throws NullPointerException
    // before the module is reached.
    return provideLocalSecurityCenterDataSource(module, isExpProvider.get());
  }

  public static UserInfoRepositoryModule_ProvideLocalSecurityCenterDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Boolean> isExpProvider) {
    return new UserInfoRepositoryModule_ProvideLocalSecurityCenterDataSourceFactory(module, isExpProvider);
  }

  /**
   * Callable without a factory instance when the flag is already known.
   */
  public static LocalSecurityCenterDataSource provideLocalSecurityCenterDataSource(
      UserInfoRepositoryModule instance, boolean isExp) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalSecurityCenterDataSource(isExp));
  }
}
