package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent for the one activity in the module. Never instantiated.
 */
public abstract class BaseLoginRegisterModule_AccountLoginActivityInject {
  private BaseLoginRegisterModule_AccountLoginActivityInject() {}

  /**
   * 账号登录容器
   *
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginActivitySubcomponent.Factory builder);

  /**
   * Raw AndroidInjector, so inject and create take any Object unchecked.
   */
  public interface AccountLoginActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
