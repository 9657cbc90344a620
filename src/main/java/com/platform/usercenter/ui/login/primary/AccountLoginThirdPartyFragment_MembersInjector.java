/*
 * Fills the two dependency fields of an AccountLoginThirdPartyFragment, the
 * ViewModelProvider.Factory and mIsExp. It fetches both from the stored providers in injectMembers
 * and assigns them through the static setters.
 */
package com.platform.usercenter.ui.login.primary;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginThirdPartyFragment_MembersInjector
    implements MembersInjector<AccountLoginThirdPartyFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public AccountLoginThirdPartyFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static MembersInjector<AccountLoginThirdPartyFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    return new AccountLoginThirdPartyFragment_MembersInjector(mFactoryProvider, mIsExpProvider);
  }

  @Override
  public void injectMembers(AccountLoginThirdPartyFragment instance) {
    // Each injection calls get on both providers again. The Boolean result is unboxed for
    // injectMIsExp, so a null value throws NullPointerException after mFactory has already been
    // set.
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }

  public static void injectMFactory(AccountLoginThirdPartyFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(AccountLoginThirdPartyFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }
}
