/*
 * Binds injection for AccountCustomerServiceFragment through a nested subcomponent and its
 * Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.AccountCustomerServiceFragment;

/**
 * The class name drops the Inject suffix to match the method accountCustomerServiceFragment in
 * BaseLoginRegisterModule, so keep the two names in step.
 */
public abstract class BaseLoginRegisterModule_AccountCustomerServiceFragment {
  private BaseLoginRegisterModule_AccountCustomerServiceFragment() {}

  /**
   * 服务中心
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountCustomerServiceFragmentSubcomponent.Factory builder);

  public interface AccountCustomerServiceFragmentSubcomponent extends AndroidInjector<AccountCustomerServiceFragment> {

    interface Factory extends AndroidInjector.Factory<AccountCustomerServiceFragment> {
    }
  }
}
