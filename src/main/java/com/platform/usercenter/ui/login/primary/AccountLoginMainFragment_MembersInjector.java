/*
 * Fills the dependency fields of an AccountLoginMainFragment. The injector holds one javax.inject
 * Provider per field, and injectMembers pulls a value from each provider and hands it to a
 * matching static setter that writes straight into the fragment's field. The constructor and
 * create only store the providers, so nothing is fetched until injectMembers runs. The static
 * setters can also be called on their own to set one field by hand.
 */
package com.platform.usercenter.ui.login.primary;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AccountLoginMainFragment_MembersInjector
    implements MembersInjector<AccountLoginMainFragment> {
  /**
   * Stored once and never replaced, like every provider field. It is not null-checked here, so a
   * null provider only fails when injectMembers calls get.
   */
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<ARouter> mRouterProvider;

  /**
   * The five Boolean providers are unboxed into boolean setter parameters. A provider that returns
   * null therefore makes injectMembers throw NullPointerException at that step.
   */
  private final Provider<Boolean> mShowOpLoginProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsOpenProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<Boolean> mIsFeedbackProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  public AccountLoginMainFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<ARouter> mRouterProvider,
      Provider<Boolean> mShowOpLoginProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOpenProvider,
      Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsFeedbackProvider,
      Provider<IAccountProvider> mAccountProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mRouterProvider = mRouterProvider;
    this.mShowOpLoginProvider = mShowOpLoginProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mIsOpenProvider = mIsOpenProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mIsFeedbackProvider = mIsFeedbackProvider;
    this.mAccountProvider = mAccountProvider;
  }

  /**
   * Same as calling the constructor with the same arguments. Five parameters share the type
   * Provider<Boolean>, so passing two of them in swapped order still compiles but sets the wrong
   * fields.
   */
  public static MembersInjector<AccountLoginMainFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<ARouter> mRouterProvider,
      Provider<Boolean> mShowOpLoginProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOpenProvider,
      Provider<Boolean> mHasWesternEuropeProvider,
      Provider<Boolean> mIsFeedbackProvider,
      Provider<IAccountProvider> mAccountProvider) {
    return new AccountLoginMainFragment_MembersInjector(mFactoryProvider, mRouterProvider, mShowOpLoginProvider, mIsExpProvider, mIsOpenProvider, mHasWesternEuropeProvider, mIsFeedbackProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(AccountLoginMainFragment instance) {
    // Fields are written in declaration order, with one get per provider per call. If a get
    // throws, fields already written keep their new values and later ones stay as they were.
    // Injecting the same fragment twice overwrites every field.
    injectMFactory(instance, mFactoryProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMShowOpLogin(instance, mShowOpLoginProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsOpen(instance, mIsOpenProvider.get());
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMIsFeedback(instance, mIsFeedbackProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's fields must be visible within this package
   * rather than private.
   */
  public static void injectMFactory(AccountLoginMainFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMRouter(AccountLoginMainFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMShowOpLogin(AccountLoginMainFragment instance, boolean mShowOpLogin) {
    instance.mShowOpLogin = mShowOpLogin;
  }

  public static void injectMIsExp(AccountLoginMainFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMIsOpen(AccountLoginMainFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }

  public static void injectMHasWesternEurope(AccountLoginMainFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  public static void injectMIsFeedback(AccountLoginMainFragment instance, boolean mIsFeedback) {
    instance.mIsFeedback = mIsFeedback;
  }

  public static void injectMAccountProvider(AccountLoginMainFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }
}
