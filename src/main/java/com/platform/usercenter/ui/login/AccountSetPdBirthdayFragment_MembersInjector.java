/*
 * Dagger members injector that fills the injectable fields of AccountSetPdBirthdayFragment.
 * injectMembers takes one value from each provider, always in the same order, and writes it into
 * the matching fragment field. The public static inject methods set a single field without an
 * injector instance.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSetPdBirthdayFragment_MembersInjector implements MembersInjector<AccountSetPdBirthdayFragment> {
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public AccountSetPdBirthdayFragment_MembersInjector(Provider<Boolean> mIsExpProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mIsExpProvider = mIsExpProvider;
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<AccountSetPdBirthdayFragment> create(
      Provider<Boolean> mIsExpProvider, Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new AccountSetPdBirthdayFragment_MembersInjector(mIsExpProvider, mFactoryProvider);
  }

  @Override
  public void injectMembers(AccountSetPdBirthdayFragment instance) {
    // get() yields a Boolean that is unboxed into the boolean parameter; a null from the provider
    // would throw NullPointerException here.
    injectMIsExp(instance, mIsExpProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMIsExp(AccountSetPdBirthdayFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMFactory(AccountSetPdBirthdayFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
