package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent for accountLoginMainFragmentInject. Never instantiated.
 */
public abstract class BaseLoginRegisterModule_AccountLoginMainFragmentInject {
  private BaseLoginRegisterModule_AccountLoginMainFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginMainFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector, so inject and create take any Object unchecked.
   */
  public interface AccountLoginMainFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
