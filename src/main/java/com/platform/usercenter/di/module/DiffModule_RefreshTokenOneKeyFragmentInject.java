/*
 * Registers a Dagger subcomponent that injects RefreshTokenOneKeyFragment and binds its factory to
 * AndroidInjector.Factory<?>. The subcomponent sees the bindings of the graph that installs this
 * module, so the fragment's dependencies must be bound there.
 */
package com.platform.usercenter.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.refreshtoken.RefreshTokenOneKeyFragment;

@Module(subcomponents = DiffModule_RefreshTokenOneKeyFragmentInject.RefreshTokenOneKeyFragmentSubcomponent.class)
public abstract class DiffModule_RefreshTokenOneKeyFragmentInject {
  private DiffModule_RefreshTokenOneKeyFragmentInject() {}

  /**
   * Binds the concrete subcomponent factory to the wildcard factory type, so the graph can hand it
   * out without naming the fragment class.
   */
  @Binds
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RefreshTokenOneKeyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RefreshTokenOneKeyFragmentSubcomponent extends AndroidInjector<RefreshTokenOneKeyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefreshTokenOneKeyFragment> {
    }
  }
}
