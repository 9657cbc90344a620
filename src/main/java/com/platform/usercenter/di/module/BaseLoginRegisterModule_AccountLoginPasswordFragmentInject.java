package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent for accountLoginPasswordFragmentInject. Never instantiated.
 */
public abstract class BaseLoginRegisterModule_AccountLoginPasswordFragmentInject {
  private BaseLoginRegisterModule_AccountLoginPasswordFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginPasswordFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector, so inject and create take any Object unchecked.
   */
  public interface AccountLoginPasswordFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
