package com.platform.usercenter.verify.di.module;

import dagger.android.a_2;

public abstract class BaseVerifyModule_VerifyActivityInject {
  /**
   * The private constructor allows no instance or outside subclass; the class only declares the
   * binding.
   */
  private BaseVerifyModule_VerifyActivityInject() {
  }

  public abstract a_2.a_3<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifyActivityInject.VerifyMainActivitySubcomponent.Factory builder);

  public interface VerifyMainActivitySubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    interface Factory extends a_2.a_3 {
      @Override
      a_2 create(Object instance);
    }
  }
}
