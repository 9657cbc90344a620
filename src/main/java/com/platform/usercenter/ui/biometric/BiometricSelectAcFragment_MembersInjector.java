/*
 * Dagger members injector for BiometricSelectAcFragment. It stores a factory provider, and each
 * injectMembers call writes a freshly obtained factory into the fragment's mFactory field through
 * injectMFactory.
 */
package com.platform.usercenter.ui.biometric;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiometricSelectAcFragment_MembersInjector implements MembersInjector<BiometricSelectAcFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public BiometricSelectAcFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<BiometricSelectAcFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new BiometricSelectAcFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(BiometricSelectAcFragment instance) {
    // Provider.get runs once for each fragment instance that is injected.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(BiometricSelectAcFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
