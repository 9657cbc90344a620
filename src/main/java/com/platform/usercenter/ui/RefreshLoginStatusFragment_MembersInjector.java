/*
 * Sets the injected ViewModel factory on a RefreshLoginStatusFragment. The provider is captured
 * once and queried again on every injectMembers call. injectMFactory writes the field directly and
 * can also be used on its own.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshLoginStatusFragment_MembersInjector implements MembersInjector<RefreshLoginStatusFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public RefreshLoginStatusFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<RefreshLoginStatusFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new RefreshLoginStatusFragment_MembersInjector(mFactoryProvider);
  }

  public static void injectMFactory(RefreshLoginStatusFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Override
  public void injectMembers(RefreshLoginStatusFragment instance) {
    // The fragment's onCreate builds its ViewModels from this factory, so injection has to finish
    // before onCreate.
    injectMFactory(instance, mFactoryProvider.get());
  }
}
