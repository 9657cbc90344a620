/*
 * Creates GugeSmartLockViewModel instances; the factory itself is one shared object, while each
 * get() builds a new view model.
 */
package com.platform.usercenter.viewmodel;

import javax.inject.Provider;

public final class GugeSmartLockViewModel_Factory implements Provider<GugeSmartLockViewModel> {
  @Override
  public GugeSmartLockViewModel get() {
    return newInstance();
  }

  public static GugeSmartLockViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GugeSmartLockViewModel newInstance() {
    return new GugeSmartLockViewModel();
  }

  /**
   * The holder class is initialized on first access from create(), so INSTANCE is built lazily.
   */
  public static final class InstanceHolder {
    private static final GugeSmartLockViewModel_Factory INSTANCE = new GugeSmartLockViewModel_Factory();

    private InstanceHolder() {}
  }
}
