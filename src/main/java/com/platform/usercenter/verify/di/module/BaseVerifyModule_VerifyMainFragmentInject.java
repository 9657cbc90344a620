package com.platform.usercenter.verify.di.module;

import dagger.android.a_2;

public abstract class BaseVerifyModule_VerifyMainFragmentInject {
  /**
   * The private constructor allows no instance or outside subclass, so this class only declares a
   * binding.
   */
  private BaseVerifyModule_VerifyMainFragmentInject() {
  }

  public abstract a_2.a_3<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifyMainFragmentInject.VerifyMainFragmentSubcomponent.Factory builder);

  public interface VerifyMainFragmentSubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    interface Factory extends a_2.a_3 {
      @Override
      a_2 create(Object instance);
    }
  }
}
