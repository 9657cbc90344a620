/*
 * Gives an AccountLoginSecondaryFragment its ViewModel factory for Dagger. The provider is stored
 * once at construction and queried on every injectMembers call. Its result goes through the static
 * injectMFactory, which writes the fragment's mFactory field directly and can also be called on
 * its own.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginSecondaryFragment_MembersInjector implements MembersInjector<AccountLoginSecondaryFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public AccountLoginSecondaryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<AccountLoginSecondaryFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new AccountLoginSecondaryFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(AccountLoginSecondaryFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(AccountLoginSecondaryFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
