/*
 * Builds ConfigRepository from a single RemoteConfigDataSource provider. get() resolves it on
 * every call and builds a new repository; create builds the factory.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.repository.remote.RemoteConfigDataSource;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Provider<ConfigRepository> {
  private final Provider<RemoteConfigDataSource> remoteProvider;

  public ConfigRepository_Factory(Provider<RemoteConfigDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ConfigRepository get() {
    // Resolves the provider anew for each repository it builds.
    return newInstance(remoteProvider.get());
  }

  public static ConfigRepository_Factory create(
      Provider<RemoteConfigDataSource> remoteProvider) {
    return new ConfigRepository_Factory(remoteProvider);
  }

  public static ConfigRepository newInstance(RemoteConfigDataSource remote) {
    return new ConfigRepository(remote);
  }
}
