/*
 * Pairs an injector subcomponent typed to SelectPictureActivity with an abstract method that hands
 * out its Factory as a wildcard AndroidInjector.Factory; inject and create are inherited with that
 * type, and instances are blocked.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.dialog.SelectPictureActivity;

public abstract class UserInfoModule_SelectPictureActivityInject {
  private UserInfoModule_SelectPictureActivityInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectPictureActivitySubcomponent.Factory builder);

  public interface SelectPictureActivitySubcomponent extends AndroidInjector<SelectPictureActivity> {
    public interface Factory extends AndroidInjector.Factory<SelectPictureActivity> {
    }
  }
}
