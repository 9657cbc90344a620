/*
 * Declares an activity-scoped subcomponent with a Factory that creates an injector from an
 * instance, and an abstract method that binds that Factory as an AndroidInjector.Factory. A
 * private constructor blocks instances.
 */
package com.platform.usercenter.boot.di;

import com.platform.usercenter.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

public abstract class ThirdModule_ThirdSetPassFragmentInject {
  private ThirdModule_ThirdSetPassFragmentInject() {}

  /**
   * The parameter is the nested Factory, widened to the wildcard AndroidInjector.Factory on
   * return.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThirdSetPassFragmentSubcomponent.Factory builder);

  @ActivityScope
  public interface ThirdSetPassFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
