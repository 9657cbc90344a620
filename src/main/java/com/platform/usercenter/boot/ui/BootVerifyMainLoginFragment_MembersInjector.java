/*
 * Dagger members injector that fills a BootVerifyMainLoginFragment's fields from three providers.
 * injectMembers reads each provider and writes the value into the fragment. The pad flag goes
 * through BaseBootFragment's injector helper, and the factory and exp flag go through the static
 * helpers below. Providers are read on every injectMembers call, so each fragment gets whatever
 * its provider yields at that moment.
 */
package com.platform.usercenter.boot.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootVerifyMainLoginFragment_MembersInjector implements MembersInjector<BootVerifyMainLoginFragment> {
  private final Provider<Boolean> mIsPadProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public BootVerifyMainLoginFragment_MembersInjector(Provider<Boolean> mIsPadProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider) {
    this.mIsPadProvider = mIsPadProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static MembersInjector<BootVerifyMainLoginFragment> create(
      Provider<Boolean> mIsPadProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    return new BootVerifyMainLoginFragment_MembersInjector(mIsPadProvider, mFactoryProvider, mIsExpProvider);
  }

  @Override
  public void injectMembers(BootVerifyMainLoginFragment instance) {
    // The base fragment's helper sets the pad flag first, then this class sets its own fields.
    BaseBootFragment_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }

  public static void injectMFactory(BootVerifyMainLoginFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * The provider returns a Boolean that is unboxed into this primitive parameter, so a null from
   * the provider would throw NullPointerException here.
   */
  public static void injectMIsExp(BootVerifyMainLoginFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }
}
