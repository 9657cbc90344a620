package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_SettingUserInfoEntranceFragmentInject {
  private UserInfoModule_SettingUserInfoEntranceFragmentInject() {}

  /**
   * Declares the binding from the SettingUserInfoEntranceFragment subcomponent factory; with a
   * private constructor, this class is never instantiated.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingUserInfoEntranceFragmentSubcomponent.Factory builder);

  public interface SettingUserInfoEntranceFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
