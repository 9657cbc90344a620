/*
 * Declares the binding for VerifyFragmentSubcomponent and its Factory, which dagger.android uses
 * to create an AndroidInjector per instance. The private constructor blocks instantiation.
 */
package com.platform.usercenter.verify.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseVerifyModule_VerifyFragmentInject {
  private BaseVerifyModule_VerifyFragmentInject() {
  }

  /**
   * Exposes the nested Factory as an AndroidInjector.Factory, so injection goes through
   * create(instance) and then inject(instance).
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifyFragmentInject.VerifyFragmentSubcomponent.Factory builder);

  public interface VerifyFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
