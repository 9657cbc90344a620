/*
 * Dagger members injector that fills the activity's injected fields from three providers each time
 * injectMembers runs. The mIsPad flag is delegated to BaseAccountActivity_MembersInjector, while
 * mFactory and mIsExp are written directly by the static helpers.
 */
package com.platform.usercenter.ui.open;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;

import javax.inject.Provider;

public final class UserCenterContainerActivity_MembersInjector implements MembersInjector<UserCenterContainerActivity> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsPadProvider;

  /**
   * Parameters come in the order mIsPad, factory, mIsExp rather than field order, and create
   * passes them in that same order.
   */
  public UserCenterContainerActivity_MembersInjector(Provider<Boolean> mIsPadProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider) {
    this.mIsPadProvider = mIsPadProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  public static MembersInjector<UserCenterContainerActivity> create(
      Provider<Boolean> mIsPadProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    return new UserCenterContainerActivity_MembersInjector(mIsPadProvider, mFactoryProvider, mIsExpProvider);
  }

  public static void injectMFactory(UserCenterContainerActivity instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(UserCenterContainerActivity instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  @Override
  public void injectMembers(UserCenterContainerActivity instance) {
    // Every call asks each provider for a new get(), so an unscoped provider may hand different
    // values to different instances.
    BaseAccountActivity_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }
}
