/*
 * Pairs a SecurityCenterFragmentSubcomponent with an abstract method exposing its Factory as a
 * wildcard AndroidInjector.Factory; because raw AndroidInjector types are used, inject and create
 * accept any Object rather than one fixed class.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_SecurityCenterFragmentInject {
  private UserInfoModule_SecurityCenterFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SecurityCenterFragmentSubcomponent.Factory builder);

  public interface SecurityCenterFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
