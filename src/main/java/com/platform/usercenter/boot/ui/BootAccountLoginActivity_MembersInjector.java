/*
 * Fills the injected fields of BootAccountLoginActivity from four providers: the pad flag held by
 * the base activity, the router, the view model factory and mIsExp. injectMembers reads each
 * provider once, in that order. It must run before onCreate uses mFactory, mRouter or mIsExp.
 */
package com.platform.usercenter.boot.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;

import javax.inject.Provider;
import com.alibaba.android.arouter.launcher.ARouter;

public final class BootAccountLoginActivity_MembersInjector implements MembersInjector<BootAccountLoginActivity> {
  private final Provider<Boolean> mIsPadProvider;

  private final Provider<ARouter> mRouterProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  public BootAccountLoginActivity_MembersInjector(Provider<Boolean> mIsPadProvider,
      Provider<ARouter> mRouterProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    this.mIsPadProvider = mIsPadProvider;
    this.mRouterProvider = mRouterProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
  }

  /**
   * The constructor and create take the providers in the same order. Both Boolean providers have
   * the same type, so passing them swapped would compile and silently exchange mIsPad and mIsExp.
   */
  public static MembersInjector<BootAccountLoginActivity> create(Provider<Boolean> mIsPadProvider,
      Provider<ARouter> mRouterProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider) {
    return new BootAccountLoginActivity_MembersInjector(mIsPadProvider, mRouterProvider, mFactoryProvider, mIsExpProvider);
  }

  @Override
  public void injectMembers(BootAccountLoginActivity instance) {
    // The pad flag belongs to the base activity, so it is set through the base class's static
    // injector rather than through a method here.
    BaseAccountActivity_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so a caller can set it without going through a
   * provider.
   */
  public static void injectMRouter(BootAccountLoginActivity instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMFactory(BootAccountLoginActivity instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(BootAccountLoginActivity instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }
}
