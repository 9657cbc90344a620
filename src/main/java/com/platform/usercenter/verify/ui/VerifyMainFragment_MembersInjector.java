/*
 * Sets the single ViewModelProvider.Factory field of a VerifyMainFragment. injectMembers reads the
 * provider and assigns the value straight to the fragment field, which therefore cannot be
 * private.
 */
package com.platform.usercenter.verify.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyMainFragment_MembersInjector implements MembersInjector<VerifyMainFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public VerifyMainFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<VerifyMainFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new VerifyMainFragment_MembersInjector(mFactoryProvider);
  }

  public static void injectMFactory(VerifyMainFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Override
  public void injectMembers(VerifyMainFragment instance) {
    // Each call takes one value from the provider, so whether fragments share a factory depends on
    // how that provider is scoped.
    injectMFactory(instance, mFactoryProvider.get());
  }
}
