/*
 * Copies values from four Dagger providers into the matching fields of a FeedBackFragment: the
 * ViewModel factory and three boolean flags. The constructor or create captures the providers
 * once. Each injectMembers call then asks every provider for a value and writes it through the
 * static inject methods, which callers can also use to set a single field.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackFragment_MembersInjector implements MembersInjector<FeedBackFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsEuropeProvider;

  private final Provider<Boolean> mIsOpenProvider;

  public FeedBackFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsEuropeProvider,
      Provider<Boolean> mIsOpenProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mIsEuropeProvider = mIsEuropeProvider;
    this.mIsOpenProvider = mIsOpenProvider;
  }

  public static MembersInjector<FeedBackFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider,
      Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsEuropeProvider,
      Provider<Boolean> mIsOpenProvider) {
    return new FeedBackFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mIsEuropeProvider, mIsOpenProvider);
  }

  /**
   * Each static setter writes the field directly and does no checks. Because of this, the
   * fragment's fields must be reachable from this package.
   */
  public static void injectMFactory(FeedBackFragment instance, ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(FeedBackFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMIsEurope(FeedBackFragment instance, boolean mIsEurope) {
    instance.mIsEurope = mIsEurope;
  }

  public static void injectMIsOpen(FeedBackFragment instance, boolean mIsOpen) {
    instance.mIsOpen = mIsOpen;
  }

  @Override
  public void injectMembers(FeedBackFragment instance) {
    // Fields are filled in this order, so a provider that throws leaves the later fields unset.
    // The Boolean providers are unboxed into boolean parameters, so a null from any of them throws
    // NullPointerException.
    injectMFactory(instance, mFactoryProvider.get());
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsEurope(instance, mIsEuropeProvider.get());
    injectMIsOpen(instance, mIsOpenProvider.get());
  }
}
