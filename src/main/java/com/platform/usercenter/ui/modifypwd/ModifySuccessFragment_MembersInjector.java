/*
 * Dagger member injector for ModifySuccessFragment: it holds one provider for the view-model
 * factory, and injectMembers calls it once per injection and stores the result in the fragment's
 * public mFactory field. injectMFactory sets that field directly and can be called on its own.
 */
package com.platform.usercenter.ui.modifypwd;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifySuccessFragment_MembersInjector implements MembersInjector<ModifySuccessFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public ModifySuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<ModifySuccessFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new ModifySuccessFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(ModifySuccessFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(ModifySuccessFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
