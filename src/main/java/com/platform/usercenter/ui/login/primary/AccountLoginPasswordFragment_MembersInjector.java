/*
 * Fills five dependency fields of an AccountLoginPasswordFragment from stored Provider instances.
 * The constructor and create only keep the providers; injectMembers later calls get on each and
 * passes the result to a static setter that assigns the fragment's field directly. Because the
 * setters are public and static, a single field can also be set without any provider.
 */
package com.platform.usercenter.ui.login.primary;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AccountLoginPasswordFragment_MembersInjector
    implements MembersInjector<AccountLoginPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  /**
   * Unboxed into a boolean when passed to injectMIsExp. A null from this provider or either of the
   * other two Boolean providers throws NullPointerException during injectMembers.
   */
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<Boolean> mIsFeedbackProvider;

  public AccountLoginPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider,
      Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsFeedbackProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mIsFeedbackProvider = mIsFeedbackProvider;
  }

  /**
   * Here mIsExpProvider comes second, before mRouterProvider, unlike in the main fragment's
   * injector. The three Boolean providers share one type, so callers must keep this order.
   */
  public static MembersInjector<AccountLoginPasswordFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider,
      Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsFeedbackProvider) {
    return new AccountLoginPasswordFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mRouterProvider, mHasWesternEuropeProvider, mIsFeedbackProvider);
  }

  @Override
  public void injectMembers(AccountLoginPasswordFragment instance) {
    // Writes follow field order. If any get call throws, the fields already written keep their new
    // values and the rest keep their old ones.
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMIsFeedback(instance, mIsFeedbackProvider.get());
  }

  public static void injectMFactory(AccountLoginPasswordFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(AccountLoginPasswordFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMRouter(AccountLoginPasswordFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMHasWesternEurope(AccountLoginPasswordFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  public static void injectMIsFeedback(AccountLoginPasswordFragment instance,
      boolean mIsFeedback) {
    instance.mIsFeedback = mIsFeedback;
  }
}
