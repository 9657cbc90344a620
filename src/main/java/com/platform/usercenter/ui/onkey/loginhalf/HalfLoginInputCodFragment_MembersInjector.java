/*
 * Sets four dependencies on a HalfLoginInputCodFragment from injected providers: a
 * ViewModelProvider.Factory, a static URL String, a Boolean flag and an ARouter. injectMembers
 * fetches each value once per call, in that order, and each static helper writes one value
 * straight into the fragment field. Because of that, the fields must be reachable from this
 * package, and a single helper can set one field without the others.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

public final class HalfLoginInputCodFragment_MembersInjector implements MembersInjector<HalfLoginInputCodFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  /**
   * The String is passed on as given, with no check for null or empty.
   */
  private final Provider<String> mStaticUrlProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  public HalfLoginInputCodFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<String> mStaticUrlProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mStaticUrlProvider = mStaticUrlProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
  }

  public static MembersInjector<HalfLoginInputCodFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<String> mStaticUrlProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider) {
    return new HalfLoginInputCodFragment_MembersInjector(
        mFactoryProvider, mStaticUrlProvider, mIsExpProvider, mRouterProvider);
  }

  @Override
  public void injectMembers(HalfLoginInputCodFragment instance) {
    // Each get runs once per injectMembers call, so calling it again asks every provider for a
    // value again.
    injectMFactory(instance, mFactoryProvider.get());
    injectMStaticUrl(instance, mStaticUrlProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
  }

  public static void injectMFactory(HalfLoginInputCodFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMStaticUrl(HalfLoginInputCodFragment instance, String mStaticUrl) {
    instance.mStaticUrl = mStaticUrl;
  }

  /**
   * Takes a primitive boolean, so a null from mIsExpProvider would throw NullPointerException on
   * unboxing at the call in injectMembers.
   */
  public static void injectMIsExp(HalfLoginInputCodFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMRouter(HalfLoginInputCodFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }
}
