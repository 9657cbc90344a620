/*
 * Dagger factory that builds a LocalSecurityCenterDataSource from a single Boolean provider named
 * isExp.
 */
package com.platform.usercenter.repository.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalSecurityCenterDataSource_Factory implements Factory<LocalSecurityCenterDataSource> {
  private final Provider<Boolean> isExpProvider;

  public LocalSecurityCenterDataSource_Factory(Provider<Boolean> isExpProvider) {
    this.isExpProvider = isExpProvider;
  }

  @Override
  public LocalSecurityCenterDataSource get() {
    // The boxed Boolean from the provider is unboxed into newInstance's boolean parameter, so a
    // null value from the provider throws NullPointerException here.
    return newInstance(isExpProvider.get());
  }

  public static LocalSecurityCenterDataSource_Factory create(Provider<Boolean> isExpProvider) {
    return new LocalSecurityCenterDataSource_Factory(isExpProvider);
  }

  public static LocalSecurityCenterDataSource newInstance(boolean isExp) {
    return new LocalSecurityCenterDataSource(isExp);
  }
}
