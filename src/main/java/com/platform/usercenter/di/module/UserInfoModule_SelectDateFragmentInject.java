package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_SelectDateFragmentInject {
  private UserInfoModule_SelectDateFragmentInject() {}

  /**
   * Declares the binding from the SelectDateFragment subcomponent factory; the private constructor
   * means this class is never instantiated.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectDateFragmentSubcomponent.Factory builder);

  public interface SelectDateFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
