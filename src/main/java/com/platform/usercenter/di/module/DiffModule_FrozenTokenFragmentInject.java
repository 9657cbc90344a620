/*
 * Registers a Dagger subcomponent that injects FrozenTokenFragment and binds its factory to
 * AndroidInjector.Factory<?>. Calling create with the fragment, then inject, supplies the
 * fragment's dependencies from the parent graph.
 */
package com.platform.usercenter.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment;

@Module(subcomponents = DiffModule_FrozenTokenFragmentInject.FrozenTokenFragmentSubcomponent.class)
public abstract class DiffModule_FrozenTokenFragmentInject {
  private DiffModule_FrozenTokenFragmentInject() {}

  @Binds
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FrozenTokenFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FrozenTokenFragmentSubcomponent extends AndroidInjector<FrozenTokenFragment> {
    /**
     * Takes its create(FrozenTokenFragment) signature unchanged from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FrozenTokenFragment> {
    }
  }
}
