/*
 * Dagger member injector for ModifyPwdFragment: it holds providers for the view-model factory and
 * the account provider, and injectMembers takes one value from each and writes it into the
 * fragment's public fields. The static inject methods each set a single field and can be called on
 * their own.
 */
package com.platform.usercenter.ui.modifypwd;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class ModifyPwdFragment_MembersInjector implements MembersInjector<ModifyPwdFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  public ModifyPwdFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<ModifyPwdFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider) {
    return new ModifyPwdFragment_MembersInjector(mFactoryProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(ModifyPwdFragment instance) {
    // Each provider is asked once per injection, factory first, so every injected fragment gets
    // whatever the providers return at that moment.
    injectMFactory(instance, mFactoryProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }

  public static void injectMFactory(ModifyPwdFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMAccountProvider(ModifyPwdFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }
}
