/*
 * Declares the binding for VerifyProviderSubcomponent and its Factory, which dagger.android uses
 * to create an AndroidInjector for an instance. The private constructor blocks instantiation.
 */
package com.platform.usercenter.verify.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseVerifyModule_VerifyProvider {
  private BaseVerifyModule_VerifyProvider() {
  }

  /**
   * Exposes the nested Factory as an AndroidInjector.Factory, so injection goes through
   * create(instance) and then inject(instance).
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseVerifyModule_VerifyProvider.VerifyProviderSubcomponent.Factory builder);

  public interface VerifyProviderSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
