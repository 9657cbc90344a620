/*
 * Registers a Dagger subcomponent that injects RefreshTokenPwdLoginFragment and binds its factory
 * to AndroidInjector.Factory<?>. The factory's create takes the fragment, and inject on the
 * resulting subcomponent fills its injected fields from the installing graph.
 */
package com.platform.usercenter.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment;

@Module(subcomponents = DiffModule_RefreshTokenPwdLoginFragmentInject.RefreshTokenPwdLoginFragmentSubcomponent.class)
public abstract class DiffModule_RefreshTokenPwdLoginFragmentInject {
  private DiffModule_RefreshTokenPwdLoginFragmentInject() {}

  @Binds
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RefreshTokenPwdLoginFragmentSubcomponent.Factory builder);

  /**
   * Adds no methods of its own; the inherited inject(RefreshTokenPwdLoginFragment) is the only
   * entry point.
   */
  @Subcomponent
  public interface RefreshTokenPwdLoginFragmentSubcomponent extends AndroidInjector<RefreshTokenPwdLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefreshTokenPwdLoginFragment> {
    }
  }
}
