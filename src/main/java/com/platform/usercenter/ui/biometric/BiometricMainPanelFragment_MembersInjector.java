/*
 * Dagger members injector that fills BiometricMainPanelFragment.mFactory. injectMembers fetches a
 * ViewModelProvider.Factory from the stored provider and hands it to injectMFactory, which does
 * the assignment.
 */
package com.platform.usercenter.ui.biometric;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricMainPanelFragment_MembersInjector implements MembersInjector<BiometricMainPanelFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public BiometricMainPanelFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<BiometricMainPanelFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new BiometricMainPanelFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(BiometricMainPanelFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Static, so callers can set the field directly with a factory they already hold, without going
   * through a provider.
   */
  public static void injectMFactory(BiometricMainPanelFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
