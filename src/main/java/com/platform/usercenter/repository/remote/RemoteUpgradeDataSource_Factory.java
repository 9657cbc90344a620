/*
 * A Dagger-generated factory for RemoteUpgradeDataSource, built around a Provider of UpgradeApi.
 * get() takes an api from the provider and passes it to newInstance, which calls the injected
 * constructor. The static create() wraps a provider in a new factory.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.UpgradeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteUpgradeDataSource_Factory implements Factory<RemoteUpgradeDataSource> {
  private final Provider<UpgradeApi> apiProvider;

  public RemoteUpgradeDataSource_Factory(Provider<UpgradeApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteUpgradeDataSource get() {
    // Nothing is cached, so every get() call constructs a new data source.
    return newInstance(apiProvider.get());
  }

  public static RemoteUpgradeDataSource_Factory create(Provider<UpgradeApi> apiProvider) {
    return new RemoteUpgradeDataSource_Factory(apiProvider);
  }

  public static RemoteUpgradeDataSource newInstance(UpgradeApi api) {
    return new RemoteUpgradeDataSource(api);
  }
}
