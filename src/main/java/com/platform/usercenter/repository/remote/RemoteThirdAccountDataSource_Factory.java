/*
 * A Dagger-generated factory for RemoteThirdAccountDataSource that holds a Provider of
 * ThirdAccountApi. get() pulls an api from the provider and passes it to newInstance, which calls
 * the injected constructor. The static create() wraps a provider in a new factory.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.ThirdAccountApi;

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
public final class RemoteThirdAccountDataSource_Factory implements Factory<RemoteThirdAccountDataSource> {
  private final Provider<ThirdAccountApi> apiProvider;

  public RemoteThirdAccountDataSource_Factory(Provider<ThirdAccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteThirdAccountDataSource get() {
    // No instance is kept, so each get() returns a new data source.
    return newInstance(apiProvider.get());
  }

  public static RemoteThirdAccountDataSource_Factory create(
      Provider<ThirdAccountApi> apiProvider) {
    return new RemoteThirdAccountDataSource_Factory(apiProvider);
  }

  public static RemoteThirdAccountDataSource newInstance(ThirdAccountApi api) {
    return new RemoteThirdAccountDataSource(api);
  }
}
