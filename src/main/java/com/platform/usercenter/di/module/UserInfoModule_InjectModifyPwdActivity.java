/*
 * Pairs a ModifyPwdActivitySubcomponent, whose raw AndroidInjector inject and create methods take
 * any Object, with an abstract method exposing its Factory as a wildcard AndroidInjector.Factory;
 * the private constructor prevents instances.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_InjectModifyPwdActivity {
  private UserInfoModule_InjectModifyPwdActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyPwdActivitySubcomponent.Factory builder);

  public interface ModifyPwdActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
