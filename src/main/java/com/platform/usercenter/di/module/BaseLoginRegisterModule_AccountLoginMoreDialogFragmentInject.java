package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent for the accountLoginMoreDialogFragmentInject dialog. Never instantiated.
 */
public abstract class BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject {
  private BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginMoreDialogFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector, so inject accepts any Object without a compile-time check.
   */
  public interface AccountLoginMoreDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
