/*
 * Dagger members injector that sets DispatchActionFragment.mFactory. injectMembers gets a factory
 * from the stored provider and passes it to injectMFactory. This must run before the fragment's
 * onCreate, which reads mFactory to build its view model.
 */
package com.platform.usercenter.ui.empty;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchActionFragment_MembersInjector implements MembersInjector<DispatchActionFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public DispatchActionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<DispatchActionFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new DispatchActionFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(DispatchActionFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Static and public, so the field can also be set directly, for example with a factory built by
   * hand.
   */
  public static void injectMFactory(DispatchActionFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
