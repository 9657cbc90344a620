/*
 * Pairs a UserSettingFragmentSubcomponent with an abstract method exposing its Factory as a
 * wildcard AndroidInjector.Factory; with raw AndroidInjector types, inject and create accept any
 * Object, and instances cannot be made.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_UserSettingFragmentInject {
  private UserInfoModule_UserSettingFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserSettingFragmentSubcomponent.Factory builder);

  public interface UserSettingFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
