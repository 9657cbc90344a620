/*
 * Supplies SessionViewModel objects for Dagger through one shared factory held in InstanceHolder.
 * Both get and newInstance build a fresh SessionViewModel with no arguments, so the factory holds
 * no state.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel;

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

  public static final class InstanceHolder {
    private static final SessionViewModel_Factory INSTANCE = new SessionViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
