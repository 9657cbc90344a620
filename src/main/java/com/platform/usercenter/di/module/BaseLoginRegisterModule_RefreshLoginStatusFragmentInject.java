/*
 * Binds injection for RefreshLoginStatusFragment, pairing with refreshLoginStatusFragmentInject in
 * BaseLoginRegisterModule and exposing the nested Factory as a wildcard AndroidInjector.Factory.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.RefreshLoginStatusFragment;

public abstract class BaseLoginRegisterModule_RefreshLoginStatusFragmentInject {
  private BaseLoginRegisterModule_RefreshLoginStatusFragmentInject() {}

  /**
   * 频繁登录登录判断逻辑
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RefreshLoginStatusFragmentSubcomponent.Factory builder);

  /**
   * Typed on RefreshLoginStatusFragment; the Factory's create yields an injector for one such
   * instance.
   */
  public interface RefreshLoginStatusFragmentSubcomponent extends AndroidInjector<RefreshLoginStatusFragment> {

    interface Factory extends AndroidInjector.Factory<RefreshLoginStatusFragment> {
    }
  }
}
