/*
 * Binds injection for AccountLoginPasswordFragment, from ui.login.primary, by returning the nested
 * subcomponent's Factory as a wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment;

public abstract class BaseLoginRegisterModule_AccountLoginPasswordFragmentInject {
  private BaseLoginRegisterModule_AccountLoginPasswordFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginPasswordFragmentSubcomponent.Factory builder);

  /**
   * Each injector made by the Factory serves the one AccountLoginPasswordFragment passed to
   * create.
   */
  public interface AccountLoginPasswordFragmentSubcomponent extends AndroidInjector<AccountLoginPasswordFragment> {

    interface Factory extends AndroidInjector.Factory<AccountLoginPasswordFragment> {
    }
  }
}
