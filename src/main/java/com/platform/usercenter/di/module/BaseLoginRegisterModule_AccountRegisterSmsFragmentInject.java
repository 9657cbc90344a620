/*
 * Declares the injector binding named for AccountRegisterSmsFragment, returning the nested
 * subcomponent's Factory as a wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_AccountRegisterSmsFragmentInject {
  private BaseLoginRegisterModule_AccountRegisterSmsFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountRegisterSmsFragmentSubcomponent.Factory builder);

  public interface AccountRegisterSmsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * create accepts any Object, because the Factory has no type argument.
     */
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
