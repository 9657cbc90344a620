/*
 * Declares the injector binding named for AccountSetBirthdayAreaPassFragment through a nested
 * subcomponent and Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject {
  private BaseLoginRegisterModule_AccountSetBirthdayAreaPassFragmentInject() {}

  /**
   * 对账号信息进行补全
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountSetBirthdayAreaPassFragmentSubcomponent.Factory builder);

  /**
   * Both inject and create are declared on Object, so the fragment type is not part of these
   * signatures.
   */
  public interface AccountSetBirthdayAreaPassFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
