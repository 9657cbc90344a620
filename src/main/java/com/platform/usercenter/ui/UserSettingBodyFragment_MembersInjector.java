/*
 * Fills six fields of UserSettingBodyFragment from injected providers: a view-model factory, four
 * boolean flags and an account provider. The constructor or create stores the providers.
 * injectMembers then calls get() on each one in declaration order and passes the value to the
 * matching static setter, which writes the fragment field directly, so those fields cannot be
 * private. Each static setter can also be called alone to set a single field.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class UserSettingBodyFragment_MembersInjector implements MembersInjector<UserSettingBodyFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call, so injecting twice can hand
   * over different objects unless the provider itself caches.
   */
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsOrangeProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsPrimaryUserProvider;

  private final Provider<Boolean> mIsOpenProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  public UserSettingBodyFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsOrangeProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsPrimaryUserProvider, Provider<Boolean> mIsOpenProvider,
      Provider<IAccountProvider> mAccountProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsOrangeProvider = mIsOrangeProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mIsPrimaryUserProvider = mIsPrimaryUserProvider;
    this.mIsOpenProvider = mIsOpenProvider;
    this.mAccountProvider = mAccountProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<UserSettingBodyFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsOrangeProvider,
      Provider<Boolean> mIsExpProvider, Provider<Boolean> mIsPrimaryUserProvider,
      Provider<Boolean> mIsOpenProvider, Provider<IAccountProvider> mAccountProvider) {
    return new UserSettingBodyFragment_MembersInjector(mFactoryProvider, mIsOrangeProvider, mIsExpProvider, mIsPrimaryUserProvider, mIsOpenProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(UserSettingBodyFragment instance) {
    // Fields are set in the order factory, four flags, account provider. If any get() throws, the
    // fields after it are left unset.
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsOrange(instance, mIsOrangeProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsPrimaryUser(instance, mIsPrimaryUserProvider.get());
    injectMIsOpen(instance, mIsOpenProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }

  public static void injectMFactory(UserSettingBodyFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * The flag is unboxed from the provider's Boolean at the call in injectMembers, so a provider
   * that returns null throws NullPointerException there.
   */
  public static void injectMIsOrange(UserSettingBodyFragment instance, boolean mIsOrange) {
    instance.mIsOrange = mIsOrange;
  }

  public static void injectMIsExp(UserSettingBodyFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMIsPrimaryUser(UserSettingBodyFragment instance,
      boolean mIsPrimaryUser) {
    instance.mIsPrimaryUser = mIsPrimaryUser;
  }

  public static void injectMIsOpen(UserSettingBodyFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }

  public static void injectMAccountProvider(UserSettingBodyFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }
}
