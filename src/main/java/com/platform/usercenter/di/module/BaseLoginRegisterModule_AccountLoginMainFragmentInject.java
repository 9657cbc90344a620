/*
 * Binds injection for AccountLoginMainFragment, from the ui.login.primary package, by exposing the
 * nested subcomponent's Factory as a wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.primary.AccountLoginMainFragment;

public abstract class BaseLoginRegisterModule_AccountLoginMainFragmentInject {
  private BaseLoginRegisterModule_AccountLoginMainFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginMainFragmentSubcomponent.Factory builder);

  public interface AccountLoginMainFragmentSubcomponent extends AndroidInjector<AccountLoginMainFragment> {

    /**
     * create takes the AccountLoginMainFragment instance and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<AccountLoginMainFragment> {
    }
  }
}
