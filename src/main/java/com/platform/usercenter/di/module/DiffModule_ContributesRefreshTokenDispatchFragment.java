/*
 * Declares a Dagger subcomponent whose factory's create takes an instance and returns an
 * AndroidInjector whose inject fills that instance, and binds the factory to
 * AndroidInjector.Factory<?>. Both the injector and its factory use raw AndroidInjector types,
 * with Object parameters.
 */
package com.platform.usercenter.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DiffModule_ContributesRefreshTokenDispatchFragment.RefreshTokenDispatchFragmentSubcomponent.class)
public abstract class DiffModule_ContributesRefreshTokenDispatchFragment {
  /**
   * Private constructor: the module has only abstract bindings and annotations, so Dagger never
   * needs an instance of it.
   */
  private DiffModule_ContributesRefreshTokenDispatchFragment() {}

  @Binds
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RefreshTokenDispatchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RefreshTokenDispatchFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
