package com.platform.usercenter.boot.di;

import com.platform.usercenter.di.scope.ActivityScope;

import dagger.android.a_2;

/**
 * Holds only a binding declaration; the private constructor stops this class from ever being
 * instantiated.
 */
public abstract class ThirdModule_ThirdInputCodeFragmentInject {
  private ThirdModule_ThirdInputCodeFragmentInject() {}

  /**
   * Binds the subcomponent Factory below as the injector factory this module supplies.
   */
  public abstract a_2.a_3<?> bindAndroidInjectorFactory(ThirdInputCodeFragmentSubcomponent.Factory builder);

  @ActivityScope
  public interface ThirdInputCodeFragmentSubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    interface Factory extends a_2.a_3 {
      @Override
      a_2 create(Object instance);
    }
  }
}
