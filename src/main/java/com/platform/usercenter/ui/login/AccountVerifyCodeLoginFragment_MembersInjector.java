/*
 * Dagger members injector that fills the six injectable fields of AccountVerifyCodeLoginFragment.
 * Each field has its own Provider, given in the constructor or in create. injectMembers asks every
 * provider for a value, in a fixed order, and passes it to a static inject method. That method
 * writes the value straight into the fragment field. Boolean providers are unboxed into primitive
 * fields on the way.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.alibaba.android.arouter.launcher.ARouter;

public final class AccountVerifyCodeLoginFragment_MembersInjector implements MembersInjector<AccountVerifyCodeLoginFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<String> mStaticUrlProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<Boolean> mIsFeedbackProvider;

  /**
   * The constructor only stores the providers; no value is requested from them until injectMembers
   * runs.
   */
  public AccountVerifyCodeLoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<String> mStaticUrlProvider, Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider,
      Provider<Boolean> mHasWesternEuropeProvider, Provider<Boolean> mIsFeedbackProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mStaticUrlProvider = mStaticUrlProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mIsFeedbackProvider = mIsFeedbackProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping the two Boolean
   * providers would still compile but would fill the wrong fields.
   */
  public static MembersInjector<AccountVerifyCodeLoginFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<String> mStaticUrlProvider, Provider<Boolean> mIsExpProvider,
      Provider<ARouter> mRouterProvider,
      Provider<Boolean> mHasWesternEuropeProvider, Provider<Boolean> mIsFeedbackProvider) {
    return new AccountVerifyCodeLoginFragment_MembersInjector(mFactoryProvider, mStaticUrlProvider, mIsExpProvider, mRouterProvider, mHasWesternEuropeProvider, mIsFeedbackProvider);
  }

  /**
   * Fields are written in the order listed below, one get() per provider per call; a provider may
   * return a new or a shared instance, depending on its binding.
   */
  @Override
  public void injectMembers(AccountVerifyCodeLoginFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMStaticUrl(instance, mStaticUrlProvider.get());
    // The Boolean from mIsExpProvider is unboxed into the boolean parameter; if it is null, a
    // NullPointerException is thrown here, after the first two fields have already been set.
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    // The two remaining Boolean providers are unboxed the same way, so a null from either one
    // leaves the fields written before it in place.
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMIsFeedback(instance, mIsFeedbackProvider.get());
  }

  public static void injectMFactory(AccountVerifyCodeLoginFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMStaticUrl(AccountVerifyCodeLoginFragment instance, String mStaticUrl) {
    instance.mStaticUrl = mStaticUrl;
  }

  public static void injectMIsExp(AccountVerifyCodeLoginFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMRouter(AccountVerifyCodeLoginFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMHasWesternEurope(AccountVerifyCodeLoginFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  public static void injectMIsFeedback(AccountVerifyCodeLoginFragment instance,
      boolean mIsFeedback) {
    instance.mIsFeedback = mIsFeedback;
  }
}
