/*
 * Pairs an injector subcomponent typed to ModifySuccessFragment with an abstract method that
 * exposes its Factory as a wildcard AndroidInjector.Factory; the inherited inject and create carry
 * the fragment type, and instances cannot be made.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.modifypwd.ModifySuccessFragment;

public abstract class UserInfoModule_ModifySuccessFragmentInject {
  private UserInfoModule_ModifySuccessFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifySuccessFragmentSubcomponent.Factory builder);

  public interface ModifySuccessFragmentSubcomponent extends AndroidInjector<ModifySuccessFragment> {
    public interface Factory extends AndroidInjector.Factory<ModifySuccessFragment> {
    }
  }
}
