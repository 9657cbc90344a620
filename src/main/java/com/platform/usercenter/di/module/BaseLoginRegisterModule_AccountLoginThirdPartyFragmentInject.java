/*
 * Binds injection for AccountLoginThirdPartyFragment from ui.login.primary. This type differs from
 * AccountThirdPartyFragment in ui.third, which is bound in its own class.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment;

public abstract class BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject {
  private BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginThirdPartyFragmentSubcomponent.Factory builder);

  public interface AccountLoginThirdPartyFragmentSubcomponent extends AndroidInjector<AccountLoginThirdPartyFragment> {

    /**
     * create returns the injector for one AccountLoginThirdPartyFragment.
     */
    interface Factory extends AndroidInjector.Factory<AccountLoginThirdPartyFragment> {
    }
  }
}
