/*
 * Sets BootMainFragment's mFactory and mIsExp from their providers, calling each get() once per
 * injectMembers call. Injection must finish before the fragment's onCreate, which uses both fields
 * to choose where to navigate. The static methods allow each field to be injected on its own.
 */
package com.platform.usercenter.boot.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootMainFragment_MembersInjector implements MembersInjector<BootMainFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public BootMainFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static MembersInjector<BootMainFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider) {
    return new BootMainFragment_MembersInjector(mFactoryProvider, mIsExpProvider);
  }

  @Override
  public void injectMembers(BootMainFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    // The provider's Boolean is unboxed for the boolean parameter, so a null value would throw
    // NullPointerException.
    injectMIsExp(instance, mIsExpProvider.get());
  }

  public static void injectMFactory(BootMainFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(BootMainFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }
}
