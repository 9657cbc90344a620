package com.platform.usercenter.verify.di.module;

import dagger.android.a_2;

public abstract class BaseVerifyModule_VerifyProvider {
  /**
   * The private constructor allows no instance or outside subclass; the class only declares the
   * binding.
   */
  private BaseVerifyModule_VerifyProvider() {
  }

  public abstract a_2.a_3<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifyProvider.VerifyProviderSubcomponent.Factory builder);

  public interface VerifyProviderSubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    interface Factory extends a_2.a_3 {
      @Override
      a_2 create(Object instance);
    }
  }
}
