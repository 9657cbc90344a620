/*
 * Pairs an injector subcomponent typed to SelectPictureFragment with an abstract method returning
 * its Factory as a wildcard AndroidInjector.Factory; the inherited inject and create carry the
 * fragment type, and the class cannot be instantiated.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.dialog.SelectPictureFragment;

public abstract class UserInfoModule_SelectPictureFragmentInject {
  private UserInfoModule_SelectPictureFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectPictureFragmentSubcomponent.Factory builder);

  public interface SelectPictureFragmentSubcomponent extends AndroidInjector<SelectPictureFragment> {
    public interface Factory extends AndroidInjector.Factory<SelectPictureFragment> {
    }
  }
}
