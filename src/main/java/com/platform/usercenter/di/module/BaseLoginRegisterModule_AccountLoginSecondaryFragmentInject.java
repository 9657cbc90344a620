/*
 * Binds injection for AccountLoginSecondaryFragment, pairing with
 * accountLoginSecondaryFragmentInject in BaseLoginRegisterModule through a nested subcomponent and
 * its Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment;

public abstract class BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject {
  private BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject() {}

  /**
   * Returns that Factory widened to the wildcard AndroidInjector.Factory type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginSecondaryFragmentSubcomponent.Factory builder);

  public interface AccountLoginSecondaryFragmentSubcomponent extends AndroidInjector<AccountLoginSecondaryFragment> {

    interface Factory extends AndroidInjector.Factory<AccountLoginSecondaryFragment> {
    }
  }
}
