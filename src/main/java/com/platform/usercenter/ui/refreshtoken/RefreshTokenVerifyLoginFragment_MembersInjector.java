/*
 * Supplies RefreshTokenVerifyLoginFragment with its view-model factory. injectMembers takes one
 * from the provider and assigns it to the fragment's public mFactory field. This must happen
 * before the fragment's onCreate builds its view models.
 */
package com.platform.usercenter.ui.refreshtoken;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshTokenVerifyLoginFragment_MembersInjector implements MembersInjector<RefreshTokenVerifyLoginFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public RefreshTokenVerifyLoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<RefreshTokenVerifyLoginFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new RefreshTokenVerifyLoginFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(RefreshTokenVerifyLoginFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(RefreshTokenVerifyLoginFragment instance,
      ViewModelProvider.Factory mFactory) {
    // Direct field assignment, which is why mFactory must stay non-private.
    instance.mFactory = mFactory;
  }
}
