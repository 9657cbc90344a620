/*
 * Declares the injector binding named for AccountLoginSetPwdFragment, whose type sits in
 * ui.register; this file imports no fragment class.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject {
  private BaseLoginRegisterModule_AccountLoginSetPwdFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginSetPwdFragmentSubcomponent.Factory builder);

  /**
   * Its inject and create are declared on Object, with no type argument.
   */
  public interface AccountLoginSetPwdFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
