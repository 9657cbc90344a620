/*
 * Pairs an injector subcomponent typed to UnbindFragment with an abstract method returning its
 * Factory as a wildcard AndroidInjector.Factory; inject and create are inherited with that type,
 * and instantiation is blocked.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.dialog.UnbindFragment;

public abstract class UserInfoModule_UnbindFragmentInject {
  private UserInfoModule_UnbindFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnbindFragmentSubcomponent.Factory builder);

  public interface UnbindFragmentSubcomponent extends AndroidInjector<UnbindFragment> {
    public interface Factory extends AndroidInjector.Factory<UnbindFragment> {
    }
  }
}
