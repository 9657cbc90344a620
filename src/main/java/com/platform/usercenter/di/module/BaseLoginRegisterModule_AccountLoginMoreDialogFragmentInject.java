/*
 * Binds injection for AccountLoginMoreDialogFragment, pairing with
 * accountLoginMoreDialogFragmentInject in BaseLoginRegisterModule. It does so through a nested
 * subcomponent whose Factory is returned as a wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment;

public abstract class BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject {
  private BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginMoreDialogFragmentSubcomponent.Factory builder);

  /**
   * The type argument limits inject to AccountLoginMoreDialogFragment.
   */
  public interface AccountLoginMoreDialogFragmentSubcomponent extends AndroidInjector<AccountLoginMoreDialogFragment> {

    interface Factory extends AndroidInjector.Factory<AccountLoginMoreDialogFragment> {
    }
  }
}
