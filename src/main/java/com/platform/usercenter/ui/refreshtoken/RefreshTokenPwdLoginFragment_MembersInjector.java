/*
 * Fills the injected member of a RefreshTokenPwdLoginFragment: each injectMembers call asks the
 * provider for a ViewModelProvider.Factory and writes it into the fragment's mFactory field
 * through injectMFactory.
 */
package com.platform.usercenter.ui.refreshtoken;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshTokenPwdLoginFragment_MembersInjector implements MembersInjector<RefreshTokenPwdLoginFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public RefreshTokenPwdLoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<RefreshTokenPwdLoginFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new RefreshTokenPwdLoginFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(RefreshTokenPwdLoginFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Sets the field by direct assignment, so mFactory cannot be private; being static, it can also
   * be called with a factory in hand and no provider.
   */
  public static void injectMFactory(RefreshTokenPwdLoginFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
