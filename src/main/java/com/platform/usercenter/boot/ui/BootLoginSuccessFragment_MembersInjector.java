/*
 * Fills BootLoginSuccessFragment's injected fields from three providers, calling each provider's
 * get() once per injectMembers call. This has to finish before the fragment's onCreate, which
 * reads mFactory. The static inject methods let a single field be set on its own.
 */
package com.platform.usercenter.boot.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootLoginSuccessFragment_MembersInjector implements MembersInjector<BootLoginSuccessFragment> {
  private final Provider<Boolean> mIsPadProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public BootLoginSuccessFragment_MembersInjector(Provider<Boolean> mIsPadProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider) {
    this.mIsPadProvider = mIsPadProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static MembersInjector<BootLoginSuccessFragment> create(
      Provider<Boolean> mIsPadProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    return new BootLoginSuccessFragment_MembersInjector(mIsPadProvider, mFactoryProvider, mIsExpProvider);
  }

  @Override
  public void injectMembers(BootLoginSuccessFragment instance) {
    // mIsPad is declared in BaseBootFragment, so it is set through that class's injector.
    BaseBootFragment_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    // The Boolean from the provider is unboxed into a boolean parameter, so a null value would
    // throw NullPointerException.
    injectMIsExp(instance, mIsExpProvider.get());
  }

  public static void injectMFactory(BootLoginSuccessFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(BootLoginSuccessFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }
}
