/*
 * Dagger members injector for MulChooseLoginMainFragment. It holds one Provider per injected
 * field. injectMembers pulls one value from each provider and writes it straight into the
 * fragment's field through the static inject helpers. Those helpers assign fields directly, so the
 * fields must be reachable from this package. The four Boolean providers are unboxed into boolean
 * parameters, so a provider that returns null throws NullPointerException at that call.
 */
package com.platform.usercenter.ui.onkey.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class MulChooseLoginMainFragment_MembersInjector implements MembersInjector<MulChooseLoginMainFragment> {
  /**
   * Providers are resolved lazily: nothing is fetched until injectMembers runs.
   */
  private final Provider<IAccountProvider> mAccountProvider;

  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsOpenProvider;

  private final Provider<Boolean> isRedProvider;

  public MulChooseLoginMainFragment_MembersInjector(
      Provider<IAccountProvider> mAccountProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mHasWesternEuropeProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOpenProvider, Provider<Boolean> isRedProvider) {
    this.mAccountProvider = mAccountProvider;
    this.mFactoryProvider = mFactoryProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mIsOpenProvider = mIsOpenProvider;
    this.isRedProvider = isRedProvider;
  }

  /**
   * Static factory that only forwards to the constructor; the six providers must stay in the same
   * order as the constructor parameters.
   */
  public static MembersInjector<MulChooseLoginMainFragment> create(
      Provider<IAccountProvider> mAccountProvider, Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mHasWesternEuropeProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsOpenProvider, Provider<Boolean> isRedProvider) {
    return new MulChooseLoginMainFragment_MembersInjector(mAccountProvider, mFactoryProvider,
        mHasWesternEuropeProvider, mIsExpProvider, mIsOpenProvider, isRedProvider);
  }

  @Override
  public void injectMembers(MulChooseLoginMainFragment instance) {
    // Each get() is called once per injection, in the order written here; all six fields are set
    // before this method returns.
    injectMAccountProvider(instance, mAccountProvider.get());
    injectMFactory(instance, mFactoryProvider.get());
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsOpen(instance, mIsOpenProvider.get());
    injectIsRed(instance, isRedProvider.get());
  }

  public static void injectMAccountProvider(MulChooseLoginMainFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }

  public static void injectMFactory(MulChooseLoginMainFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  /**
   * Takes a primitive boolean, so the Boolean from the provider is unboxed at the call site.
   */
  public static void injectMHasWesternEurope(MulChooseLoginMainFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  public static void injectMIsExp(MulChooseLoginMainFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMIsOpen(MulChooseLoginMainFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }

  public static void injectIsRed(MulChooseLoginMainFragment instance, boolean isRed) {
    instance.isRed = isRed;
  }
}
