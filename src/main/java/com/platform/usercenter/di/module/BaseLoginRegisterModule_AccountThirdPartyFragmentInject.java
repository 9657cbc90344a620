/*
 * Declares the injector binding named for AccountThirdPartyFragment in ui.third, kept apart from
 * the AccountLoginThirdPartyFragment binding.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_AccountThirdPartyFragmentInject {
  private BaseLoginRegisterModule_AccountThirdPartyFragmentInject() {}

  /**
   * 第三方登录
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountThirdPartyFragmentSubcomponent.Factory builder);

  /**
   * inject and create use Object, because the interface extends AndroidInjector without a type
   * argument.
   */
  public interface AccountThirdPartyFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
