package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_UnbindFragmentInject {
  private UserInfoModule_UnbindFragmentInject() {}

  /**
   * Declares the binding from the UnbindFragment subcomponent factory; the private constructor
   * means this class is never instantiated.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnbindFragmentSubcomponent.Factory builder);

  public interface UnbindFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
