/*
 * Declares the injector binding named for AccountLoginWhatsFragment, pairing with
 * accountLoginWhatsFragmentInject in BaseLoginRegisterModule.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class BaseLoginRegisterModule_AccountLoginWhatsFragmentInject {
  private BaseLoginRegisterModule_AccountLoginWhatsFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginWhatsFragmentSubcomponent.Factory builder);

  /**
   * Declared on raw AndroidInjector, so inject and create take Object rather than the fragment
   * type.
   */
  public interface AccountLoginWhatsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
