/*
 * Declares the binding for VerifyMainActivitySubcomponent and its Factory, through which
 * dagger.android builds an AndroidInjector for an instance. The private constructor blocks
 * instantiation, so only the abstract method and the nested types are used.
 */
package com.platform.usercenter.verify.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseVerifyModule_VerifyActivityInject {
  private BaseVerifyModule_VerifyActivityInject() {
  }

  /**
   * Binds the nested Factory as an AndroidInjector.Factory, so an instance is injected by calling
   * create(instance) and then inject(instance).
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifyActivityInject.VerifyMainActivitySubcomponent.Factory builder);

  public interface VerifyMainActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
