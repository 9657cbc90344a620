/*
 * Fills the two injected fields of an already constructed TrafficWork. injectMembers takes one
 * value from each provider and passes it to the matching static method, which assigns the public
 * field directly. TrafficWork_Factory calls these same static methods after it constructs an
 * instance, so both paths set the fields the same way.
 */
package com.platform.usercenter.work.traffic;

import dagger.MembersInjector;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.repository.IUserDataSource;

import javax.inject.Provider;

public final class TrafficWork_MembersInjector implements MembersInjector<TrafficWork> {
  private final Provider<IUserDataSource> mUserDataSourceProvider;

  private final Provider<ITrafficRepository> mTrafficRepositoryProvider;

  public TrafficWork_MembersInjector(Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider) {
    this.mUserDataSourceProvider = mUserDataSourceProvider;
    this.mTrafficRepositoryProvider = mTrafficRepositoryProvider;
  }

  public static MembersInjector<TrafficWork> create(
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<ITrafficRepository> mTrafficRepositoryProvider) {
    return new TrafficWork_MembersInjector(mUserDataSourceProvider, mTrafficRepositoryProvider);
  }

  @Override
  public void injectMembers(TrafficWork instance) {
    // Each call asks the providers again, so whether repeated injections share the same objects
    // depends on the providers.
    injectMUserDataSource(instance, mUserDataSourceProvider.get());
    injectMTrafficRepository(instance, mTrafficRepositoryProvider.get());
  }

  @Local
  public static void injectMUserDataSource(TrafficWork instance, IUserDataSource mUserDataSource) {
    instance.mUserDataSource = mUserDataSource;
  }

  public static void injectMTrafficRepository(TrafficWork instance,
      ITrafficRepository mTrafficRepository) {
    instance.mTrafficRepository = mTrafficRepository;
  }
}
