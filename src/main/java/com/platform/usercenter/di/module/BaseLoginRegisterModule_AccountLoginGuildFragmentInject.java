/*
 * Binds injection for AccountLoginGuildFragment. The abstract method pairs with
 * accountLoginGuildFragmentInject in BaseLoginRegisterModule and returns the nested Factory as a
 * wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.AccountLoginGuildFragment;

public abstract class BaseLoginRegisterModule_AccountLoginGuildFragmentInject {
  /**
   * Private constructor: the class holds declarations only and is never instantiated.
   */
  private BaseLoginRegisterModule_AccountLoginGuildFragmentInject() {}

  /**
   * 登录页面引导界面
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginGuildFragmentSubcomponent.Factory builder);

  public interface AccountLoginGuildFragmentSubcomponent extends AndroidInjector<AccountLoginGuildFragment> {

    interface Factory extends AndroidInjector.Factory<AccountLoginGuildFragment> {
    }
  }
}
