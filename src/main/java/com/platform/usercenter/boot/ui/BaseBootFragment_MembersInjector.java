/*
 * Sets the mIsPad field of a BaseBootFragment from a Boolean provider. injectMembers reads the
 * provider once per call, so each injected instance gets the value the provider returns at that
 * moment.
 */
package com.platform.usercenter.boot.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBootFragment_MembersInjector implements MembersInjector<BaseBootFragment> {
  private final Provider<Boolean> mIsPadProvider;

  public BaseBootFragment_MembersInjector(Provider<Boolean> mIsPadProvider) {
    this.mIsPadProvider = mIsPadProvider;
  }

  public static MembersInjector<BaseBootFragment> create(Provider<Boolean> mIsPadProvider) {
    return new BaseBootFragment_MembersInjector(mIsPadProvider);
  }

  @Override
  public void injectMembers(BaseBootFragment instance) {
    injectMIsPad(instance, mIsPadProvider.get());
  }

  /**
   * The provider's Boolean is unboxed when injectMembers passes it here, so a null value would
   * throw NullPointerException at that point.
   */
  public static void injectMIsPad(BaseBootFragment instance, boolean mIsPad) {
    instance.mIsPad = mIsPad;
  }
}
