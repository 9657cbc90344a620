/*
 * Copies dependencies into OpenNoticeFragment for Dagger. It keeps one Provider per @Inject field
 * and, in injectMembers, takes a value from each Provider and assigns it straight to the
 * fragment's public field. onCreate reads mFactory and mAccountProvider at once, so injection must
 * have run before it.
 */
package com.platform.usercenter.ui.empty;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

public final class OpenNoticeFragment_MembersInjector implements MembersInjector<OpenNoticeFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  private final Provider<ARouter> mRouterProvider;

  /**
   * Boxed provider whose value is unboxed when passed to injectMIsOpen. A null value would
   * therefore throw NullPointerException during injection.
   */
  private final Provider<Boolean> mIsOpenProvider;

  public OpenNoticeFragment_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider, Provider<ARouter> mRouterProvider,
      Provider<Boolean> mIsOpenProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mAccountProvider = mAccountProvider;
    this.mRouterProvider = mRouterProvider;
    this.mIsOpenProvider = mIsOpenProvider;
  }

  public static MembersInjector<OpenNoticeFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<IAccountProvider> mAccountProvider, Provider<ARouter> mRouterProvider,
      Provider<Boolean> mIsOpenProvider) {
    return new OpenNoticeFragment_MembersInjector(mFactoryProvider, mAccountProvider, mRouterProvider, mIsOpenProvider);
  }

  @Override
  public void injectMembers(OpenNoticeFragment instance) {
    OpenNoticeFragment_MembersInjector.injectMFactory(instance, mFactoryProvider.get());
    OpenNoticeFragment_MembersInjector.injectMAccountProvider(instance, mAccountProvider.get());
    OpenNoticeFragment_MembersInjector.injectMRouter(instance, mRouterProvider.get());
    OpenNoticeFragment_MembersInjector.injectMIsOpen(instance, mIsOpenProvider.get());
  }

  public static void injectMFactory(OpenNoticeFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMAccountProvider(OpenNoticeFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }

  public static void injectMRouter(OpenNoticeFragment instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMIsOpen(OpenNoticeFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }
}
