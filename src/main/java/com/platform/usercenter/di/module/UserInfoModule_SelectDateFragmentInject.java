/*
 * Pairs an injector subcomponent typed to SelectDateFragment with an abstract method that returns
 * its Factory as a wildcard AndroidInjector.Factory; inject and create are inherited with that
 * type, and instantiation is blocked.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.dialog.SelectDateFragment;

public abstract class UserInfoModule_SelectDateFragmentInject {
  private UserInfoModule_SelectDateFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectDateFragmentSubcomponent.Factory builder);

  public interface SelectDateFragmentSubcomponent extends AndroidInjector<SelectDateFragment> {
    public interface Factory extends AndroidInjector.Factory<SelectDateFragment> {
    }
  }
}
