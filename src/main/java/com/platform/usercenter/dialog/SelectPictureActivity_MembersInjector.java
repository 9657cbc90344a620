/*
 * Injects a SelectPictureActivity in two steps. First the pad flag declared on the base account
 * activity is written through that base class's injector, then the view model factory is written
 * into this class's field. Each provider is read once per injectMembers call, in that order.
 */
package com.platform.usercenter.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;

import javax.inject.Provider;

public final class SelectPictureActivity_MembersInjector implements MembersInjector<SelectPictureActivity> {
  private final Provider<Boolean> mIsSysPadProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  public SelectPictureActivity_MembersInjector(Provider<Boolean> mIsSysPadProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider) {
    this.mIsSysPadProvider = mIsSysPadProvider;
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<SelectPictureActivity> create(
      Provider<Boolean> mIsSysPadProvider, Provider<ViewModelProvider.Factory> mFactoryProvider) {
    return new SelectPictureActivity_MembersInjector(mIsSysPadProvider, mFactoryProvider);
  }

  @Override
  public void injectMembers(SelectPictureActivity instance) {
    BaseAccountActivity_MembersInjector.injectMIsPad(instance, mIsSysPadProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
  }

  /**
   * Sets only mFactory; the base-class field is written by BaseAccountActivity_MembersInjector.
   */
  public static void injectMFactory(SelectPictureActivity instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }
}
