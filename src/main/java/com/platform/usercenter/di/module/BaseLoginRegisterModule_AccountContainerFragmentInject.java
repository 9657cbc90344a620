/*
 * Binds injection for AccountContainerFragment: the abstract method exposes the nested
 * subcomponent's Factory as a wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.login.AccountContainerFragment;

public abstract class BaseLoginRegisterModule_AccountContainerFragmentInject {
  private BaseLoginRegisterModule_AccountContainerFragmentInject() {}

  /**
   * 账号登录页面容器
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountContainerFragmentSubcomponent.Factory builder);

  public interface AccountContainerFragmentSubcomponent extends AndroidInjector<AccountContainerFragment> {

    /**
     * Inherits create(AccountContainerFragment), which yields the injector for that one instance.
     */
    interface Factory extends AndroidInjector.Factory<AccountContainerFragment> {
    }
  }
}
