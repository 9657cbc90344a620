/*
 * Pairs an injector subcomponent typed to SettingUserInfoContainerFragment with an abstract method
 * that exposes its Factory as a wildcard AndroidInjector.Factory; inject and create are inherited
 * from AndroidInjector with that type argument, and instantiation is prevented by the private
 * constructor.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.SettingUserInfoContainerFragment;

public abstract class UserInfoModule_SettingUserInfoContainerFragmentInject {
  private UserInfoModule_SettingUserInfoContainerFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingUserInfoContainerFragmentSubcomponent.Factory builder);

  public interface SettingUserInfoContainerFragmentSubcomponent extends AndroidInjector<SettingUserInfoContainerFragment> {
    public interface Factory extends AndroidInjector.Factory<SettingUserInfoContainerFragment> {
    }
  }
}
