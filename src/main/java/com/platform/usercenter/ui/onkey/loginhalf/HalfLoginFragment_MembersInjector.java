/*
 * Sets four dependencies on a HalfLoginFragment from injected providers: a
 * ViewModelProvider.Factory, a Boolean flag, a list of SubscriptionInfo and an ARouter.
 * injectMembers calls get on each provider once per call, in a fixed order, and writes each result
 * straight into the fragment field through a static helper. Because the assignment is direct,
 * those fields must be visible from this package.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import android.telephony.SubscriptionInfo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

public final class HalfLoginFragment_MembersInjector implements MembersInjector<HalfLoginFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether the
   * objects are new depends on how each provider is scoped.
   */
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<List<SubscriptionInfo>> mSubscriptionInfoProvider;

  private final Provider<ARouter> mARouterProvider;

  public HalfLoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<List<SubscriptionInfo>> mSubscriptionInfoProvider,
      Provider<ARouter> mARouterProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mSubscriptionInfoProvider = mSubscriptionInfoProvider;
    this.mARouterProvider = mARouterProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the argument order.
   */
  public static MembersInjector<HalfLoginFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<List<SubscriptionInfo>> mSubscriptionInfoProvider,
      Provider<ARouter> mARouterProvider) {
    return new HalfLoginFragment_MembersInjector(
        mFactoryProvider, mIsExpProvider, mSubscriptionInfoProvider, mARouterProvider);
  }

  @Override
  public void injectMembers(HalfLoginFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMSubscriptionInfo(instance, mSubscriptionInfoProvider.get());
    injectMARouter(instance, mARouterProvider.get());
  }

  public static void injectMFactory(HalfLoginFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * Takes a primitive boolean, so a null from mIsExpProvider would throw NullPointerException when
   * it is unboxed at the call in injectMembers.
   */
  public static void injectMIsExp(HalfLoginFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMSubscriptionInfo(HalfLoginFragment instance,
      List<SubscriptionInfo> mSubscriptionInfo) {
    instance.mSubscriptionInfo = mSubscriptionInfo;
  }

  public static void injectMARouter(HalfLoginFragment instance, ARouter mARouter) {
    instance.mARouter = mARouter;
  }
}
