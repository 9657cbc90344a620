/*
 * Supplies verify-flow SessionViewModels, which take no dependencies: one shared factory serves
 * every caller, while each get() still builds a new view model.
 */
package com.platform.usercenter.verify.viewmodel;

import javax.inject.Provider;

public final class SessionViewModel_Factory implements Provider<SessionViewModel> {
  @Override
  public SessionViewModel get() {
    return newInstance();
  }

  public static SessionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionViewModel newInstance() {
    return new SessionViewModel();
  }

  /**
   * The JVM initializes this holder once, on the first create(), so every call returns the same
   * factory.
   */
  private static final class InstanceHolder {
    private static final SessionViewModel_Factory INSTANCE = new SessionViewModel_Factory();
  }
}
