/*
 * Dagger members injector for ResetVerifyCodePanelDialogFragment that supplies only its ViewModel
 * factory field. injectMembers takes one value from the provider on each call and writes it
 * directly into the fragment's mFactory field.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetVerifyCodePanelDialogFragment_MembersInjector implements MembersInjector<ResetVerifyCodePanelDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public ResetVerifyCodePanelDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<ResetVerifyCodePanelDialogFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new ResetVerifyCodePanelDialogFragment_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(ResetVerifyCodePanelDialogFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice can replace mFactory
    // with a different instance.
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(ResetVerifyCodePanelDialogFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
