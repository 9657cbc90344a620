/*
 * Pairs an injector subcomponent typed to SettingUserInfoFragment with an abstract method exposing
 * its Factory as a wildcard AndroidInjector.Factory; the generic inject and create are inherited
 * unchanged, and the private constructor blocks instances.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.SettingUserInfoFragment;

public abstract class UserInfoModule_SettingUserInfoFragmentInject {
  private UserInfoModule_SettingUserInfoFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingUserInfoFragmentSubcomponent.Factory builder);

  public interface SettingUserInfoFragmentSubcomponent extends AndroidInjector<SettingUserInfoFragment> {
    public interface Factory extends AndroidInjector.Factory<SettingUserInfoFragment> {
    }
  }
}
