/*
 * Declares the binding for VerifySuccessFragmentSubcomponent and its Factory, through which
 * dagger.android creates an AndroidInjector for each instance. The private constructor blocks
 * instantiation.
 */
package com.platform.usercenter.verify.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseVerifyModule_VerifySuccessFragmentInject {
  private BaseVerifyModule_VerifySuccessFragmentInject() {
  }

  /**
   * Binds the nested Factory as an AndroidInjector.Factory, so an instance is injected by calling
   * create(instance) and then inject(instance) on the injector it returns.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifySuccessFragmentInject.VerifySuccessFragmentSubcomponent.Factory builder);

  public interface VerifySuccessFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
