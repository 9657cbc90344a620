/*
 * Pairs a ModifyNameActivitySubcomponent, whose raw AndroidInjector inject and create methods
 * accept any Object, with an abstract method that exposes its Factory as a wildcard
 * AndroidInjector.Factory; the private constructor blocks instantiation.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_InjectModifyNameActivity {
  private UserInfoModule_InjectModifyNameActivity() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyNameActivitySubcomponent.Factory builder);

  public interface ModifyNameActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
