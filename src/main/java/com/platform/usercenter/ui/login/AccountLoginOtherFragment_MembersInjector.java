/*
 * Gives an AccountLoginOtherFragment its ViewModel factory for Dagger. injectMembers takes a fresh
 * value from the provider on every call and routes it through the static injectMFactory, which
 * assigns the fragment's mFactory field directly, so the field must be reachable from this
 * package.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginOtherFragment_MembersInjector implements MembersInjector<AccountLoginOtherFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public AccountLoginOtherFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<AccountLoginOtherFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new AccountLoginOtherFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(AccountLoginOtherFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(AccountLoginOtherFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
