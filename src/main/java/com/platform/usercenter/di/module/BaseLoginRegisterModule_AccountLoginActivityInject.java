/*
 * Binds injection for AccountLoginActivity, mapping its subcomponent's Factory to the wildcard
 * AndroidInjector.Factory returned by the abstract method.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.AccountLoginActivity;

public abstract class BaseLoginRegisterModule_AccountLoginActivityInject {
  private BaseLoginRegisterModule_AccountLoginActivityInject() {}

  /**
   * 账号登录容器
   *
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountLoginActivitySubcomponent.Factory builder);

  /**
   * Typed on AccountLoginActivity, so inject accepts only that class.
   */
  public interface AccountLoginActivitySubcomponent extends AndroidInjector<AccountLoginActivity> {

    interface Factory extends AndroidInjector.Factory<AccountLoginActivity> {
    }
  }
}
