/*
 * Copies six values from Dagger providers into a SecurityCenterFragment: the ViewModel factory, a
 * package name, an IAccountProvider and three boolean flags. The constructor or create captures
 * the providers once. injectMembers then asks each provider for a value and writes it through a
 * static inject method, and those methods can also set a single field directly.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class SecurityCenterFragment_MembersInjector implements MembersInjector<SecurityCenterFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mHasNeedScreenPassProvider;

  private final Provider<String> packageNameProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  private final Provider<Boolean> mIsOpenProvider;

  private final Provider<Boolean> mIsExpProvider;

  public SecurityCenterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mHasNeedScreenPassProvider,
      Provider<String> packageNameProvider,
      Provider<IAccountProvider> mAccountProvider,
      Provider<Boolean> mIsOpenProvider,
      Provider<Boolean> mIsExpProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mHasNeedScreenPassProvider = mHasNeedScreenPassProvider;
    this.packageNameProvider = packageNameProvider;
    this.mAccountProvider = mAccountProvider;
    this.mIsOpenProvider = mIsOpenProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static MembersInjector<SecurityCenterFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mHasNeedScreenPassProvider,
      Provider<String> packageNameProvider,
      Provider<IAccountProvider> mAccountProvider,
      Provider<Boolean> mIsOpenProvider,
      Provider<Boolean> mIsExpProvider) {
    // Arguments are positional. Three of them are Provider<Boolean>, so swapping any two still
    // compiles but fills the wrong flag fields.
    return new SecurityCenterFragment_MembersInjector(mFactoryProvider, mHasNeedScreenPassProvider, packageNameProvider, mAccountProvider, mIsOpenProvider, mIsExpProvider);
  }

  /**
   * Each static setter assigns the field directly and does no checks, so these fields must be
   * reachable from this package.
   */
  public static void injectMFactory(SecurityCenterFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMHasNeedScreenPass(SecurityCenterFragment instance,
      boolean mHasNeedScreenPass) {
    instance.mHasNeedScreenPass = mHasNeedScreenPass;
  }

  public static void injectPackageName(SecurityCenterFragment instance, String packageName) {
    instance.packageName = packageName;
  }

  public static void injectMAccountProvider(SecurityCenterFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }

  public static void injectMIsOpen(SecurityCenterFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }

  public static void injectMIsExp(SecurityCenterFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @Override
  public void injectMembers(SecurityCenterFragment instance) {
    // Fields are filled in this order. The three boolean providers are unboxed, so a null from any
    // of them throws NullPointerException and leaves the later fields unset. packageName and
    // mAccountProvider are stored as returned, null included.
    injectMFactory(instance, mFactoryProvider.get());
    injectMHasNeedScreenPass(instance, mHasNeedScreenPassProvider.get());
    injectPackageName(instance, packageNameProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
    injectMIsOpen(instance, mIsOpenProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }
}
