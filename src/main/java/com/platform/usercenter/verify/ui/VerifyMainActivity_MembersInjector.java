/*
 * Sets the single ViewModelProvider.Factory field of a VerifyMainActivity. injectMembers reads the
 * provider and assigns its value directly to the field, which therefore cannot be private.
 */
package com.platform.usercenter.verify.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyMainActivity_MembersInjector implements MembersInjector<VerifyMainActivity> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public VerifyMainActivity_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<VerifyMainActivity> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new VerifyMainActivity_MembersInjector(mFactoryProvider);
  }

  public static void injectMFactory(VerifyMainActivity instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  @Override
  public void injectMembers(VerifyMainActivity instance) {
    // The provider is asked once for each activity injected, so whether activities share a factory
    // depends on the provider's scope.
    injectMFactory(instance, mFactoryProvider.get());
  }
}
