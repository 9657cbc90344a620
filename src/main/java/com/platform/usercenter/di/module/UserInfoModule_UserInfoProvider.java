/*
 * Pairs an injector subcomponent typed to UserInfoProvider with an abstract method returning its
 * Factory as a wildcard AndroidInjector.Factory; the inherited inject and create carry that type.
 */
package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

import com.platform.usercenter.UserInfoProvider;

public abstract class UserInfoModule_UserInfoProvider {
  private UserInfoModule_UserInfoProvider() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserInfoProviderSubcomponent.Factory builder);

  public interface UserInfoProviderSubcomponent extends AndroidInjector<UserInfoProvider> {
    public interface Factory extends AndroidInjector.Factory<UserInfoProvider> {
    }
  }
}
