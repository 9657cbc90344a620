/*
 * Provides LoginRecordRepository objects. On each get() call it takes a LocalLoginRecordDataSource
 * from its single stored provider and wraps it in a new repository, and newInstance does the same
 * for a data source already at hand.
 */
package com.platform.usercenter.repository;

import javax.inject.Provider;

public final class LoginRecordRepository_Factory implements Provider {
  private final Provider<LocalLoginRecordDataSource> localProvider;

  public LoginRecordRepository_Factory(Provider<LocalLoginRecordDataSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public LoginRecordRepository get() {
    return newInstance(localProvider.get());
  }

  public static LoginRecordRepository_Factory create(
      Provider<LocalLoginRecordDataSource> localProvider) {
    return new LoginRecordRepository_Factory(localProvider);
  }

  public static LoginRecordRepository newInstance(LocalLoginRecordDataSource local) {
    return new LoginRecordRepository(local);
  }
}
