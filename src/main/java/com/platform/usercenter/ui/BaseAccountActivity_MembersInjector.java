package com.platform.usercenter.ui;

import cb.a_2;

import javax.inject.Provider;

/**
 * Sets only mIsPad, and reads a fresh value from the provider on every injectMembers call.
 */
public final class BaseAccountActivity_MembersInjector implements a_2<BaseAccountActivity> {
  private final Provider<Boolean> mIsPadProvider;

  public BaseAccountActivity_MembersInjector(Provider<Boolean> mIsPadProvider) {
    this.mIsPadProvider = mIsPadProvider;
  }

  public static a_2<BaseAccountActivity> create(Provider<Boolean> mIsPadProvider) {
    return new BaseAccountActivity_MembersInjector(mIsPadProvider);
  }

  @Override
  public void injectMembers(BaseAccountActivity instance) {
    injectMIsPad(instance, mIsPadProvider.get());
  }

  public static void injectMIsPad(BaseAccountActivity instance, boolean mIsPad) {
    instance.mIsPad = mIsPad;
  }
}
