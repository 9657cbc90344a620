/*
 * Pairs an injector subcomponent typed to ModifyFullNameFragment with an abstract method that
 * hands out its Factory as a wildcard AndroidInjector.Factory; inject and create come unchanged
 * from AndroidInjector, and instantiation is blocked.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.dialog.ModifyFullNameFragment;

public abstract class UserInfoModule_ModifyFullNameFragmentInject {
  private UserInfoModule_ModifyFullNameFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyFullNameFragmentSubcomponent.Factory builder);

  public interface ModifyFullNameFragmentSubcomponent extends AndroidInjector<ModifyFullNameFragment> {
    public interface Factory extends AndroidInjector.Factory<ModifyFullNameFragment> {
    }
  }
}
