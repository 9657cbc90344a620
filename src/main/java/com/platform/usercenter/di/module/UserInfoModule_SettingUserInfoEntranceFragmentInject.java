/*
 * Pairs an injector subcomponent typed to SettingUserInfoEntranceFragment with an abstract method
 * that returns its Factory as a wildcard AndroidInjector.Factory; inject and create are inherited
 * from AndroidInjector with that type argument, and the private constructor keeps the class from
 * being instantiated.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.SettingUserInfoEntranceFragment;

public abstract class UserInfoModule_SettingUserInfoEntranceFragmentInject {
  private UserInfoModule_SettingUserInfoEntranceFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingUserInfoEntranceFragmentSubcomponent.Factory builder);

  public interface SettingUserInfoEntranceFragmentSubcomponent extends AndroidInjector<SettingUserInfoEntranceFragment> {
    public interface Factory extends AndroidInjector.Factory<SettingUserInfoEntranceFragment> {
    }
  }
}
