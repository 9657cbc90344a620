/*
 * Dagger members injector that writes a ViewModelProvider.Factory, taken from its provider, into
 * the fragment's public mFactory field.
 */
package com.platform.usercenter.ui.refreshtoken;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshTokenOneKeyFragment_MembersInjector implements MembersInjector<RefreshTokenOneKeyFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public RefreshTokenOneKeyFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<RefreshTokenOneKeyFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new RefreshTokenOneKeyFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(RefreshTokenOneKeyFragment instance) {
    // Each injection calls get on the provider once; whether that yields a shared or a new factory
    // depends on the provider's binding.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(RefreshTokenOneKeyFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
