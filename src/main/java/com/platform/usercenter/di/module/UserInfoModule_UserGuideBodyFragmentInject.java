/*
 * Pairs a UserSettingBodyFragmentSubcomponent with an abstract method that exposes its Factory as
 * a wildcard AndroidInjector.Factory; because raw AndroidInjector types are used, inject and
 * create accept any Object, and the private constructor prevents instances.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_UserGuideBodyFragmentInject {
  private UserInfoModule_UserGuideBodyFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserSettingBodyFragmentSubcomponent.Factory builder);

  public interface UserSettingBodyFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
