/*
 * Pairs an injector subcomponent typed to ModifyPwdFragment with an abstract method returning its
 * Factory as a wildcard AndroidInjector.Factory; inject and create are inherited from
 * AndroidInjector, and the private constructor blocks instances.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.modifypwd.ModifyPwdFragment;

public abstract class UserInfoModule_ModifyPwdFragmentInject {
  private UserInfoModule_ModifyPwdFragmentInject() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyPwdFragmentSubcomponent.Factory builder);

  public interface ModifyPwdFragmentSubcomponent extends AndroidInjector<ModifyPwdFragment> {
    public interface Factory extends AndroidInjector.Factory<ModifyPwdFragment> {
    }
  }
}
