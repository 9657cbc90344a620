/*
 * Fills five fields of an AccountLoginGuildFragment for Dagger: the ViewModel factory, three
 * boolean flags and an IAccountProvider. Each value comes from its own provider when injectMembers
 * runs, and a static setter writes it straight into the fragment field. The flags arrive as
 * Provider<Boolean> but are stored as primitive booleans, so each value is unboxed on the way in.
 */
package com.platform.usercenter.ui.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;

public final class AccountLoginGuildFragment_MembersInjector implements MembersInjector<AccountLoginGuildFragment> {
  private final Provider<ViewModelProvider.Factory> mFactoryProvider;

  /**
   * The three Boolean providers share one type, so only their position in the constructor and in
   * create tells them apart; swapping two arguments would swap the flags without any error.
   */
  private final Provider<Boolean> mIsExpProvider;

  private final Provider<Boolean> mIsFeedbackProvider;

  private final Provider<Boolean> mHasWesternEuropeProvider;

  private final Provider<IAccountProvider> mAccountProvider;

  public AccountLoginGuildFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsFeedbackProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<IAccountProvider> mAccountProvider) {
    this.mFactoryProvider = mFactoryProvider;
    this.mIsExpProvider = mIsExpProvider;
    this.mIsFeedbackProvider = mIsFeedbackProvider;
    this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<AccountLoginGuildFragment> create(
      Provider<ViewModelProvider.Factory> mFactoryProvider, Provider<Boolean> mIsExpProvider,
      Provider<Boolean> mIsFeedbackProvider, Provider<Boolean> mHasWesternEuropeProvider,
      Provider<IAccountProvider> mAccountProvider) {
    return new AccountLoginGuildFragment_MembersInjector(mFactoryProvider, mIsExpProvider, mIsFeedbackProvider, mHasWesternEuropeProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(AccountLoginGuildFragment instance) {
    injectMFactory(instance, mFactoryProvider.get());
    // Passing the Boolean from get() to a boolean parameter unboxes it, so a provider that
    // returned null would throw NullPointerException here, before the remaining fields are set.
    injectMIsExp(instance, mIsExpProvider.get());
    injectMIsFeedback(instance, mIsFeedbackProvider.get());
    injectMHasWesternEurope(instance, mHasWesternEuropeProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
  }

  public static void injectMFactory(AccountLoginGuildFragment instance,
      ViewModelProvider.Factory mFactory) {
    instance.mFactory = mFactory;
  }

  public static void injectMIsExp(AccountLoginGuildFragment instance, boolean mIsExp) {
    instance.mIsExp = mIsExp;
  }

  public static void injectMIsFeedback(AccountLoginGuildFragment instance, boolean mIsFeedback) {
    instance.mIsFeedback = mIsFeedback;
  }

  public static void injectMHasWesternEurope(AccountLoginGuildFragment instance,
      boolean mHasWesternEurope) {
    instance.mHasWesternEurope = mHasWesternEurope;
  }

  public static void injectMAccountProvider(AccountLoginGuildFragment instance,
      IAccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }
}
