/*
 * Pairs an injector subcomponent typed to UserSettingGuideActivity with an abstract method that
 * hands out its Factory as a wildcard AndroidInjector.Factory; inject and create are inherited
 * with that type, and the private constructor blocks instantiation.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.UserSettingGuideActivity;

public abstract class UserInfoModule_UserSettingGuideActivityInject {
  private UserInfoModule_UserSettingGuideActivityInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserSettingGuideActivitySubcomponent.Factory builder);

  public interface UserSettingGuideActivitySubcomponent extends AndroidInjector<UserSettingGuideActivity> {
    public interface Factory extends AndroidInjector.Factory<UserSettingGuideActivity> {
    }
  }
}
