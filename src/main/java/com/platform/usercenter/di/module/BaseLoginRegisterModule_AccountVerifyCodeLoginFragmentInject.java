/*
 * Declares the injector binding named for AccountVerifyCodeLoginFragment, pairing with
 * accountVerifyCodeLoginFragmentInject in BaseLoginRegisterModule.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject {
  private BaseLoginRegisterModule_AccountVerifyCodeLoginFragmentInject() {}

  /**
   * Exposes the nested Factory as the wildcard AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountVerifyCodeLoginFragmentSubcomponent.Factory builder);

  /**
   * Untyped, so inject receives the instance as Object.
   */
  public interface AccountVerifyCodeLoginFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
