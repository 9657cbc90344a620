/*
 * Sets the mFactory field of a OneKeyLoginFragment from a provider, asking the provider once per
 * injectMembers call. The static injectMFactory makes the same assignment with a value already in
 * hand.
 */
package com.platform.usercenter.ui.onkey.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneKeyLoginFragment_MembersInjector implements MembersInjector<OneKeyLoginFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public OneKeyLoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<OneKeyLoginFragment> create(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new OneKeyLoginFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(OneKeyLoginFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(OneKeyLoginFragment instance, ViewModelProvider.Factory mFactory) {
    // Assigns the field directly, so the field must be accessible from this package.
    instance.mFactory = mFactory;
  }
}
