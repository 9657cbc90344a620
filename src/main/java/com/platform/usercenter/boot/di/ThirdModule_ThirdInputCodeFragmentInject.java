/*
 * Declares an activity-scoped subcomponent whose Factory builds an injector for any Object
 * instance, and an abstract method that maps that Factory to the general AndroidInjector.Factory
 * type; the class itself cannot be instantiated.
 */
package com.platform.usercenter.boot.di;

import com.platform.usercenter.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

public abstract class ThirdModule_ThirdInputCodeFragmentInject {
  private ThirdModule_ThirdInputCodeFragmentInject() {}

  /**
   * The argument is this file's subcomponent Factory; it is returned as the wildcard factory.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThirdInputCodeFragmentSubcomponent.Factory builder);

  @ActivityScope
  public interface ThirdInputCodeFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
