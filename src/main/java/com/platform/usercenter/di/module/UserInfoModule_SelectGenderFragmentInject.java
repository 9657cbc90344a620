/*
 * Pairs an injector subcomponent typed to SelectGenderFragment with an abstract method exposing
 * its Factory as a wildcard AndroidInjector.Factory; the generic inject and create are inherited
 * unchanged, and the private constructor prevents instances.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.dialog.SelectGenderFragment;

public abstract class UserInfoModule_SelectGenderFragmentInject {
  private UserInfoModule_SelectGenderFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectGenderFragmentSubcomponent.Factory builder);

  public interface SelectGenderFragmentSubcomponent extends AndroidInjector<SelectGenderFragment> {
    public interface Factory extends AndroidInjector.Factory<SelectGenderFragment> {
    }
  }
}
