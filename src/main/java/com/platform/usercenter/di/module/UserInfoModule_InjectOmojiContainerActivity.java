package com.platform.usercenter.di.module;

import dagger.android.AndroidInjector;

public abstract class UserInfoModule_InjectOmojiContainerActivity {
  private UserInfoModule_InjectOmojiContainerActivity() {}

  /**
   * Declares the binding from the OmojiContainerActivity subcomponent factory; with a private
   * constructor, this class is never instantiated.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OmojiContainerActivitySubcomponent.Factory builder);

  public interface OmojiContainerActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object paramObject);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object paramObject);
    }
  }
}
