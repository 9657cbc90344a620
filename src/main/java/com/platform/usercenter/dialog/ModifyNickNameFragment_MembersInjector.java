/*
 * Fills the two injected fields of ModifyNickNameFragment. injectMembers reads each provider at
 * call time and writes the view model factory first, then the isExp flag. The static inject
 * methods each write one field and can be called without an instance of this class.
 */
package com.platform.usercenter.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyNickNameFragment_MembersInjector implements MembersInjector<ModifyNickNameFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> isExpProvider;

  public ModifyNickNameFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> isExpProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.isExpProvider = isExpProvider;
  }

  public static MembersInjector<ModifyNickNameFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> isExpProvider) {
    return new ModifyNickNameFragment_MembersInjector(mFactoryProvider, isExpProvider);
  }

  @Override
  public void injectMembers(ModifyNickNameFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    // The Boolean from the provider is unboxed into the primitive field, so a null value throws a
    // NullPointerException here.
    injectIsExp(instance, isExpProvider.get());
  }

  public static void injectMFactory(ModifyNickNameFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectIsExp(ModifyNickNameFragment instance, boolean isExp) {
    instance.isExp = isExp;
  }
}
