/*
 * Binds injection for AccountLoginOtherFragment, from ui.login, by exposing the nested
 * subcomponent's Factory as a wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.AccountLoginOtherFragment;

public abstract class BaseLoginRegisterModule_AccountLoginOtherFragmentInject {
  private BaseLoginRegisterModule_AccountLoginOtherFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginOtherFragmentSubcomponent.Factory builder);

  public interface AccountLoginOtherFragmentSubcomponent extends AndroidInjector<AccountLoginOtherFragment> {

    /**
     * Adds no methods; create comes from AndroidInjector.Factory typed on
     * AccountLoginOtherFragment.
     */
    interface Factory extends AndroidInjector.Factory<AccountLoginOtherFragment> {
    }
  }
}
