/*
 * Pairs an injector subcomponent typed to ModifyNickNameFragment with an abstract method that
 * returns its Factory as a wildcard AndroidInjector.Factory; the inherited inject and create are
 * the only members, and instantiation is blocked.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.dialog.ModifyNickNameFragment;

public abstract class UserInfoModule_ModifyNickNameFragmentInject {
  private UserInfoModule_ModifyNickNameFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyNickNameFragmentSubcomponent.Factory builder);

  public interface ModifyNickNameFragmentSubcomponent extends AndroidInjector<ModifyNickNameFragment> {
    public interface Factory extends AndroidInjector.Factory<ModifyNickNameFragment> {
    }
  }
}
