package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_UserInfoProvider {
  private UserInfoModule_UserInfoProvider() {}

  /**
   * Declares the binding from the UserInfoProvider subcomponent factory; the private constructor
   * means this class is never instantiated.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserInfoProviderSubcomponent.Factory builder);

  public interface UserInfoProviderSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
