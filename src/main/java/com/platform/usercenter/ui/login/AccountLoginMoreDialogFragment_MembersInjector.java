/*
 * Supplies the ViewModel factory to an AccountLoginMoreDialogFragment for Dagger. On each call,
 * injectMembers fetches a factory from the stored provider and passes it to the static
 * injectMFactory, which assigns the fragment's mFactory field directly. That static setter can
 * also be used without an injector instance.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountLoginMoreDialogFragment_MembersInjector implements MembersInjector<AccountLoginMoreDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public AccountLoginMoreDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<AccountLoginMoreDialogFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new AccountLoginMoreDialogFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(AccountLoginMoreDialogFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(AccountLoginMoreDialogFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
