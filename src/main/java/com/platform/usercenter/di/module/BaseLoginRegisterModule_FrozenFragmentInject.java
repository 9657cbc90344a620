/*
 * Binds injection for FrozenFragment; the class keeps the upper-case F of the method
 * FrozenFragmentInject in BaseLoginRegisterModule.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.freeze.FrozenFragment;

public abstract class BaseLoginRegisterModule_FrozenFragmentInject {
  private BaseLoginRegisterModule_FrozenFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrozenFragmentSubcomponent.Factory builder);

  /**
   * Typed on FrozenFragment, so inject accepts only that class.
   */
  public interface FrozenFragmentSubcomponent extends AndroidInjector<FrozenFragment> {

    interface Factory extends AndroidInjector.Factory<FrozenFragment> {
    }
  }
}
