/*
 * Declares the injector binding named for OneKeyAuthFragment, returning the nested Factory as a
 * wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_OneKeyAuthFragmentInject {
  private BaseLoginRegisterModule_OneKeyAuthFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OneKeyAuthFragmentSubcomponent.Factory builder);

  /**
   * Extends AndroidInjector without a type argument, so inject takes Object.
   */
  public interface OneKeyAuthFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
