/*
 * Fills the mPackageName field of a RemoteCheckScreenDataSource. injectMembers reads a String from
 * the provider on each call and writes it through the static injectMPackageName, which also
 * accepts a value directly.
 */
package com.platform.usercenter.repository.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteCheckScreenDataSource_MembersInjector implements MembersInjector<RemoteCheckScreenDataSource> {
  private final Provider<String> mPackageNameProvider;

  public RemoteCheckScreenDataSource_MembersInjector(Provider<String> mPackageNameProvider) {
    this.mPackageNameProvider = mPackageNameProvider;
  }

  public static MembersInjector<RemoteCheckScreenDataSource> create(
      Provider<String> mPackageNameProvider) {
    return new RemoteCheckScreenDataSource_MembersInjector(mPackageNameProvider);
  }

  @Override
  public void injectMembers(RemoteCheckScreenDataSource instance) {
    injectMPackageName(instance, mPackageNameProvider.get());
  }

  /**
   * Writes the public field directly and overwrites any earlier value.
   */
  public static void injectMPackageName(RemoteCheckScreenDataSource instance,
      String mPackageName) {
    instance.mPackageName = mPackageName;
  }
}
