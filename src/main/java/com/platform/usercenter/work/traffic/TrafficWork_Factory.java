/*
 * Builds TrafficWork for dependency injection: get() constructs an instance through newInstance
 * with the provided Context, then sets its two repository fields through
 * TrafficWork_MembersInjector's static methods.
 */
package com.platform.usercenter.work.traffic;

import android.content.Context;

import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.repository.IUserDataSource;

import javax.inject.Provider;

public final class TrafficWork_Factory implements Provider<TrafficWork> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserDataSource> mUserDataSourceProvider;

  private final Provider<ITrafficRepository> mTrafficRepositoryProvider;

  public TrafficWork_Factory(Provider<Context> contextProvider,
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mUserDataSourceProvider = mUserDataSourceProvider;
    this.mTrafficRepositoryProvider = mTrafficRepositoryProvider;
  }

  @Override
  public TrafficWork get() {
    // The constructor runs first, so the network callback is registered before the repository
    // fields are set; each get() builds a new instance and so registers one more callback.
    TrafficWork instance = newInstance(contextProvider.get());
    TrafficWork_MembersInjector.injectMUserDataSource(instance, mUserDataSourceProvider.get());
    TrafficWork_MembersInjector.injectMTrafficRepository(instance, mTrafficRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none is queried until get() is called.
   */
  public static TrafficWork_Factory create(Provider<Context> contextProvider,
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider) {
    return new TrafficWork_Factory(contextProvider, mUserDataSourceProvider, mTrafficRepositoryProvider);
  }

  public static TrafficWork newInstance(Context context) {
    return new TrafficWork(context);
  }
}
