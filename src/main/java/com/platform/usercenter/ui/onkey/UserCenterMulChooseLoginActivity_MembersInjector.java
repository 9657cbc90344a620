/*
 * Fills the activity's @Inject fields from eight Providers, one per field. The constructor and
 * create store the providers; injectMembers calls get() on each one once per injection and assigns
 * the result. The pad flag is written through the base class's injector first, then the activity's
 * own fields. Each static inject method sets a single field and can be called on its own.
 */
package com.platform.usercenter.ui.onkey;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserCenterMulChooseLoginActivity_MembersInjector implements MembersInjector<UserCenterMulChooseLoginActivity> {
  /**
   * Feeds a field declared on BaseAccountActivity, not on the activity itself.
   */
  private final Provider<Boolean> mIsPadProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<JsDomainsWhiteWork> mJsDomainsWhiteWorkProvider;

  private final Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider;

  /**
   * The Boolean is unboxed into the primitive mIsExp field, so a null from this provider would
   * throw NullPointerException at injection.
   */
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<ARouter> mRouterProvider;

  private final Provider<IDiffProvider> mDiffProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  public UserCenterMulChooseLoginActivity_MembersInjector(Provider<Boolean> mIsPadProvider,
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<JsDomainsWhiteWork> mJsDomainsWhiteWorkProvider,
      Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider,
      Provider<Boolean> mIsExpProvider, Provider<ARouter> mRouterProvider,
      Provider<IDiffProvider> mDiffProvider, Provider<IAccountProvider> mAccountProvider) {
    this.mIsPadProvider = mIsPadProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mJsDomainsWhiteWorkProvider = mJsDomainsWhiteWorkProvider;
    this.mRegisterConfigurationsWorkProvider = mRegisterConfigurationsWorkProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mRouterProvider = mRouterProvider;
    this.mDiffProvider = mDiffProvider;
    this.mAccountProvider = mAccountProvider;
  }

  /**
   * Same as the constructor, with the same argument order; the order of the two Boolean providers
   * matters because swapping them would go unnoticed by the type checker.
   */
  public static MembersInjector<UserCenterMulChooseLoginActivity> create(
      Provider<Boolean> mIsPadProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<JsDomainsWhiteWork> mJsDomainsWhiteWorkProvider,
      Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider,
      Provider<Boolean> mIsExpProvider, Provider<ARouter> mRouterProvider,
      Provider<IDiffProvider> mDiffProvider, Provider<IAccountProvider> mAccountProvider) {
    return new UserCenterMulChooseLoginActivity_MembersInjector(mIsPadProvider, mFactoryProvider, mJsDomainsWhiteWorkProvider, mRegisterConfigurationsWorkProvider, mIsExpProvider, mRouterProvider, mDiffProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(UserCenterMulChooseLoginActivity instance) {
    // The base class field is set first, then the activity's own fields.
    BaseAccountActivity_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMJsDomainsWhiteWork(instance, mJsDomainsWhiteWorkProvider.get());
    injectMRegisterConfigurationsWork(instance, mRegisterConfigurationsWorkProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMRouter(instance, mRouterProvider.get());
    injectMDiffProvider(instance, mDiffProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }

  /**
   * These setters write public fields directly, so the fields must stay non-private and in this
   * package for them to compile.
   */
  public static void injectMFactory(UserCenterMulChooseLoginActivity instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMJsDomainsWhiteWork(UserCenterMulChooseLoginActivity instance,
      JsDomainsWhiteWork mJsDomainsWhiteWork) {
    instance.mJsDomainsWhiteWork = mJsDomainsWhiteWork;
  }

  public static void injectMRegisterConfigurationsWork(
      UserCenterMulChooseLoginActivity instance,
      RegisterConfigurationsWork mRegisterConfigurationsWork) {
    instance.mRegisterConfigurationsWork = mRegisterConfigurationsWork;
  }

  public static void injectMIsExp(UserCenterMulChooseLoginActivity instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMRouter(UserCenterMulChooseLoginActivity instance, ARouter mRouter) {
    instance.mRouter = mRouter;
  }

  public static void injectMDiffProvider(UserCenterMulChooseLoginActivity instance,
      IDiffProvider mDiffProvider) {
    instance.mDiffProvider = mDiffProvider;
  }

  public static void injectMAccountProvider(UserCenterMulChooseLoginActivity instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }
}
