/*
 * Declares the injector binding named for AccountSetPasswordFragment, pairing with
 * accountSetPasswordFragmentInject in BaseLoginRegisterModule.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_AccountSetPasswordFragmentInject {
  private BaseLoginRegisterModule_AccountSetPasswordFragmentInject() {}

  /**
   * 账号密码设置
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountSetPasswordFragmentSubcomponent.Factory builder);

  public interface AccountSetPasswordFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * The Factory's create takes an Object instance and returns an untyped AndroidInjector.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
