package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_ModifyFullNameFragmentInject {
  private UserInfoModule_ModifyFullNameFragmentInject() {}

  /**
   * Declares the binding from the ModifyFullNameFragment subcomponent factory; with a private
   * constructor, this class is never instantiated.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyFullNameFragmentSubcomponent.Factory builder);

  public interface ModifyFullNameFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
