/*
 * Dagger members injector that writes a Boolean from its provider into BaseAccountActivity.mIsPad.
 * injectMembers asks the provider for a value on every call, and create only wraps the
 * constructor.
 */
package com.platform.usercenter.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAccountActivity_MembersInjector implements MembersInjector<BaseAccountActivity> {
  private final Provider<Boolean> mIsPadProvider;

  public BaseAccountActivity_MembersInjector(Provider<Boolean> mIsPadProvider) {
    this.mIsPadProvider = mIsPadProvider;
  }

  public static MembersInjector<BaseAccountActivity> create(Provider<Boolean> mIsPadProvider) {
    return new BaseAccountActivity_MembersInjector(mIsPadProvider);
  }

  @Override
  public void injectMembers(BaseAccountActivity instance) {
    // The Boolean is unboxed here, so a null from the provider would throw NullPointerException.
    injectMIsPad(instance, mIsPadProvider.get());
  }

  public static void injectMIsPad(BaseAccountActivity instance, boolean mIsPad) {
    instance.mIsPad = mIsPad;
  }
}
