/*
 * Builds UserRepository instances from a single local user-source provider. get resolves the
 * provider and constructs through newInstance. create wraps the provider in a factory, and
 * newInstance builds from a ready value.
 */
package com.platform.usercenter.repository;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider<UserRepository> {
  /**
   * Supplies the local user source that parseData delegates to.
   */
  private final Provider<IUserDataSource> dataSourceProvider;

  public UserRepository_Factory(Provider<IUserDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get.
   */
  public static UserRepository_Factory create(Provider<IUserDataSource> dataSourceProvider) {
    return new UserRepository_Factory(dataSourceProvider);
  }

  /**
   * Builds a repository directly from a ready data source.
   */
  public static UserRepository newInstance(IUserDataSource dataSource) {
    return new UserRepository(dataSource);
  }
}
