/*
 * Writes a ViewModelProvider.Factory into VerifySuccessFragment's mFactory field, either from a
 * stored Provider through injectMembers or directly through the static injectMFactory, which the
 * screen component calls.
 */
package com.platform.usercenter.verify.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VerifySuccessFragment_MembersInjector implements MembersInjector<VerifySuccessFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public VerifySuccessFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<VerifySuccessFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new VerifySuccessFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(VerifySuccessFragment instance) {
    // Asks the provider on every call; with a DoubleCheck provider, that is one cached factory.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(VerifySuccessFragment instance,
      ViewModelProvider.Factory mFactory) {
    // A direct field write, so mFactory must be visible to this class.
    instance.mFactory = mFactory;
  }
}
