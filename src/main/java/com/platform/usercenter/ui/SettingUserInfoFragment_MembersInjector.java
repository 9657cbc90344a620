/*
 * Fills eight fields of a SettingUserInfoFragment from their providers: a view model factory, an
 * account provider, five boolean flags and a package name string. injectMembers calls each
 * provider's get once per call, in constructor order, and passes the value to a matching static
 * setter that assigns the field directly.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class SettingUserInfoFragment_MembersInjector implements MembersInjector<SettingUserInfoFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  private final Provider<Boolean> mHasNeedScreenPassProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsOpenProvider;

  private final Provider<Boolean> mIsEuropeProvider;

  private final Provider<String> packageNameProvider;

  private final Provider<Boolean> mIsPadProvider;

  /**
   * Keeps the providers without calling them, so values are fetched only when injectMembers runs,
   * and each injection receives whatever the providers yield at that time.
   */
  public SettingUserInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider,
      Provider<Boolean> mHasNeedScreenPassProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOpenProvider, Provider<Boolean> mIsEuropeProvider,
      Provider<String> packageNameProvider, Provider<Boolean> mIsPadProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mAccountProvider = mAccountProvider;
    this.mHasNeedScreenPassProvider = mHasNeedScreenPassProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mIsOpenProvider = mIsOpenProvider;
    this.mIsEuropeProvider = mIsEuropeProvider;
    this.packageNameProvider = packageNameProvider;
    this.mIsPadProvider = mIsPadProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<SettingUserInfoFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider,
      Provider<Boolean> mHasNeedScreenPassProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOpenProvider, Provider<Boolean> mIsEuropeProvider,
      Provider<String> packageNameProvider, Provider<Boolean> mIsPadProvider) {
    return new SettingUserInfoFragment_MembersInjector(mFactoryProvider, mAccountProvider, mHasNeedScreenPassProvider, mIsExpProvider, mIsOpenProvider, mIsEuropeProvider, packageNameProvider, mIsPadProvider);
  }

  @Override
  public void injectMembers(SettingUserInfoFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
    // The Boolean provider values are unboxed to boolean when passed to these setters, so a
    // provider returning null throws a NullPointerException here and leaves the later fields
    // unset.
    injectMHasNeedScreenPass(instance, mHasNeedScreenPassProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsOpen(instance, mIsOpenProvider.get());
    injectMIsEurope(instance, mIsEuropeProvider.get());
    injectPackageName(instance, packageNameProvider.get());
    injectMIsPad(instance, mIsPadProvider.get());
  }

  /**
   * Each static setter writes straight to the fragment's field, so that field must be visible from
   * this package; a setter can also be called alone to set one field.
   */
  public static void injectMFactory(SettingUserInfoFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMAccountProvider(SettingUserInfoFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }

  public static void injectMHasNeedScreenPass(SettingUserInfoFragment instance,
      boolean mHasNeedScreenPass) {
    instance.mHasNeedScreenPass = mHasNeedScreenPass;
  }

  public static void injectMIsExp(SettingUserInfoFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMIsOpen(SettingUserInfoFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }

  public static void injectMIsEurope(SettingUserInfoFragment instance, boolean mIsEurope) {
    instance.mIsEurope = mIsEurope;
  }

  public static void injectPackageName(SettingUserInfoFragment instance, String packageName) {
    instance.packageName = packageName;
  }

  public static void injectMIsPad(SettingUserInfoFragment instance, boolean mIsPad) {
    instance.mIsPad = mIsPad;
  }
}
