/*
 * Supplies a LocalServiceListDataSource by pulling four boolean flags from separate providers on
 * every get() and handing them, with the module, to a static helper that calls the module's
 * provider method. Flags are read fresh per call, so a provider whose value changes yields sources
 * built from different flags.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.local.LocalServiceListDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoRepositoryModule_ProvideLocalServiceListDataSourceFactory implements Provider {
  private final UserInfoRepositoryModule module;

  private final Provider<Boolean> isExpProvider;

  private final Provider<Boolean> isOpenProvider;

  private final Provider<Boolean> hasNeedScreenPassProvider;

  private final Provider<Boolean> isEuropeProvider;

  /**
   * Constructor takes the providers in the same order as the module method's parameters: isExp,
   * isOpen, hasNeedScreenPass, isEurope.
   */
  public UserInfoRepositoryModule_ProvideLocalServiceListDataSourceFactory(
      UserInfoRepositoryModule module, Provider<Boolean> isExpProvider,
      Provider<Boolean> isOpenProvider, Provider<Boolean> hasNeedScreenPassProvider,
      Provider<Boolean> isEuropeProvider) {
    this.module = module;
    this.isExpProvider = isExpProvider;
    this.isOpenProvider = isOpenProvider;
    this.hasNeedScreenPassProvider = hasNeedScreenPassProvider;
    this.isEuropeProvider = isEuropeProvider;
  }

  @Override
  public LocalServiceListDataSource get() {
    // Providers are queried left to right and each Boolean is unboxed; a null from any of them
    // throws NullPointerException and the providers after it are not queried.
    return provideLocalServiceListDataSource(module, isExpProvider.get(), isOpenProvider.get(), hasNeedScreenPassProvider.get(), isEuropeProvider.get());
  }

  /**
   * Static creation entry point that simply forwards to the constructor.
   */
  public static UserInfoRepositoryModule_ProvideLocalServiceListDataSourceFactory create(
      UserInfoRepositoryModule module, Provider<Boolean> isExpProvider,
      Provider<Boolean> isOpenProvider, Provider<Boolean> hasNeedScreenPassProvider,
      Provider<Boolean> isEuropeProvider) {
    return new UserInfoRepositoryModule_ProvideLocalServiceListDataSourceFactory(module, isExpProvider, isOpenProvider, hasNeedScreenPassProvider, isEuropeProvider);
  }

  public static LocalServiceListDataSource provideLocalServiceListDataSource(
      UserInfoRepositoryModule instance, boolean isExp, boolean isOpen, boolean hasNeedScreenPass,
      boolean isEurope) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    // Argument order must match the module method, since all four are boolean and a swap still
    // compiles.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalServiceListDataSource(isExp, isOpen, hasNeedScreenPass, isEurope));
  }
}
