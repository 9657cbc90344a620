/*
 * Sets the ViewModel factory on a FrozenTokenFragment for Dagger. Each time injectMembers is
 * called, it asks the provider for a factory and hands it to the static injectMFactory. That
 * method writes the fragment's mFactory field directly, so the field must be visible to this
 * package.
 */
package com.platform.usercenter.ui.freezetoken;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrozenTokenFragment_MembersInjector implements MembersInjector<FrozenTokenFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public FrozenTokenFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<FrozenTokenFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new FrozenTokenFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(FrozenTokenFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(FrozenTokenFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
