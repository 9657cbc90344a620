/*
 * Supplies RemoteDownloadDataSource instances to Dagger. get takes a UserInfoOmojiApi from the
 * provider on each call and wraps it in a new data source.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.UserInfoOmojiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDownloadDataSource_Factory implements Factory<RemoteDownloadDataSource> {
  private final Provider<UserInfoOmojiApi> apiProvider;

  public RemoteDownloadDataSource_Factory(Provider<UserInfoOmojiApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteDownloadDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteDownloadDataSource_Factory create(Provider<UserInfoOmojiApi> apiProvider) {
    return new RemoteDownloadDataSource_Factory(apiProvider);
  }

  public static RemoteDownloadDataSource newInstance(UserInfoOmojiApi mApi) {
    return new RemoteDownloadDataSource(mApi);
  }
}
