/*
 * Fills three fields of an AccountContainerFragment for Dagger: the ARouter, the ViewModel factory
 * and the IAccountProvider. The constructor and create keep one provider per field. injectMembers
 * pulls a value from each provider and writes it through the matching static setter, which assigns
 * the fragment field directly. Each static setter can also be called on its own to set a single
 * field.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AccountContainerFragment_MembersInjector implements MembersInjector<AccountContainerFragment> {
  private final Provider<ARouter> mRouterProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  public AccountContainerFragment_MembersInjector(Provider<ARouter> mRouterProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider) {
    this.mRouterProvider = mRouterProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<AccountContainerFragment> create(
      Provider<ARouter> mRouterProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider) {
    return new AccountContainerFragment_MembersInjector(mRouterProvider, mFactoryProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(AccountContainerFragment instance) {
    // Fields are set in the order router, factory, account provider. Each get() is called at
    // injection time, so whether a shared or a new instance arrives depends on how the provider is
    // bound.
    injectMRouter(instance, mRouterProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }

  public static void injectMRouter(AccountContainerFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMFactory(AccountContainerFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMAccountProvider(AccountContainerFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }
}
