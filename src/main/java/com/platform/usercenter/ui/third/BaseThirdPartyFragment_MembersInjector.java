/*
 * Dagger members injector that fills BaseThirdPartyFragment's two @Inject fields from their
 * providers.
 */
package com.platform.usercenter.ui.third;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseThirdPartyFragment_MembersInjector
    implements MembersInjector<BaseThirdPartyFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public BaseThirdPartyFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  @Override
  public void injectMembers(BaseThirdPartyFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }

  public static MembersInjector<BaseThirdPartyFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    return new BaseThirdPartyFragment_MembersInjector(mFactoryProvider, mIsExpProvider);
  }

  public static void injectMFactory(BaseThirdPartyFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * The provided Boolean is unboxed on the way into this parameter.
   */
  public static void injectMIsExp(BaseThirdPartyFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }
}
