/*
 * A Dagger-generated factory that builds a RemoteSettingUserInfoDataSource from a Provider of
 * SettingUserInfoApi. get() asks the provider for an api on each call and passes it to
 * newInstance, which runs the injected constructor. The static create() wraps a provider in a new
 * factory.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.SettingUserInfoApi;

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
public final class RemoteSettingUserInfoDataSource_Factory implements Factory<RemoteSettingUserInfoDataSource> {
  private final Provider<SettingUserInfoApi> apiProvider;

  public RemoteSettingUserInfoDataSource_Factory(Provider<SettingUserInfoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteSettingUserInfoDataSource get() {
    // Nothing is cached, so every get() constructs a new data source around whatever api the
    // provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static RemoteSettingUserInfoDataSource_Factory create(
      Provider<SettingUserInfoApi> apiProvider) {
    return new RemoteSettingUserInfoDataSource_Factory(apiProvider);
  }

  public static RemoteSettingUserInfoDataSource newInstance(SettingUserInfoApi api) {
    return new RemoteSettingUserInfoDataSource(api);
  }
}
