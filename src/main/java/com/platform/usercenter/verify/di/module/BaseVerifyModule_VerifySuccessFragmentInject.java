package com.platform.usercenter.verify.di.module;

import dagger.android.a_2;

public abstract class BaseVerifyModule_VerifySuccessFragmentInject {
  /**
   * The private constructor allows no instance or outside subclass, so this class only declares a
   * binding.
   */
  private BaseVerifyModule_VerifySuccessFragmentInject() {
  }

  public abstract a_2.a_3<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifySuccessFragmentInject.VerifySuccessFragmentSubcomponent.Factory builder);

  public interface VerifySuccessFragmentSubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    interface Factory extends a_2.a_3 {
      @Override
      a_2 create(Object instance);
    }
  }
}
