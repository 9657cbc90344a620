package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

/**
 * Named after FrozenFragmentInject, capital letter included. Never instantiated.
 */
public abstract class BaseLoginRegisterModule_FrozenFragmentInject {
  private BaseLoginRegisterModule_FrozenFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrozenFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector, so inject and create take any Object unchecked.
   */
  public interface FrozenFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
