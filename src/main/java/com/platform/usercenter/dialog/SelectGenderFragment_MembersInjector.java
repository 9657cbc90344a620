/*
 * Writes the injected view model factory into a SelectGenderFragment. injectMembers reads the
 * provider on each call and passes the value to the static injectMFactory, which callers can also
 * use directly.
 */
package com.platform.usercenter.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGenderFragment_MembersInjector implements MembersInjector<SelectGenderFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SelectGenderFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SelectGenderFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SelectGenderFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SelectGenderFragment instance) {
    // The provider is read once per call, so each fragment receives the instance returned at that
    // moment.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(SelectGenderFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
