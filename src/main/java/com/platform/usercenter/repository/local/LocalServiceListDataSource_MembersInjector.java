/*
 * Dagger members injector that sets the mIsPad field of an existing LocalServiceListDataSource
 * from a Boolean provider.
 */
package com.platform.usercenter.repository.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalServiceListDataSource_MembersInjector implements MembersInjector<LocalServiceListDataSource> {
  private final Provider<Boolean> mIsPadProvider;

  public LocalServiceListDataSource_MembersInjector(Provider<Boolean> mIsPadProvider) {
    this.mIsPadProvider = mIsPadProvider;
  }

  public static MembersInjector<LocalServiceListDataSource> create(
      Provider<Boolean> mIsPadProvider) {
    return new LocalServiceListDataSource_MembersInjector(mIsPadProvider);
  }

  @Override
  public void injectMembers(LocalServiceListDataSource instance) {
    injectMIsPad(instance, mIsPadProvider.get());
  }

  /**
   * Writes the field directly, so mIsPad must stay visible to this package; the factory calls this
   * static form right after construction.
   */
  public static void injectMIsPad(LocalServiceListDataSource instance, boolean mIsPad) {
    instance.mIsPad = mIsPad;
  }
}
