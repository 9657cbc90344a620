/*
 * Writes the injected view model factory into a SelectDateFragment. injectMembers reads the
 * provider on each call and passes the value to the static injectMFactory, which can also be
 * called on its own.
 */
package com.platform.usercenter.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDateFragment_MembersInjector implements MembersInjector<SelectDateFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SelectDateFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SelectDateFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SelectDateFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(SelectDateFragment instance) {
    // The provider is read once per injection, so each fragment gets whatever instance the
    // provider returns at that moment.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(SelectDateFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
