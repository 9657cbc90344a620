/*
 * Registers a Dagger subcomponent that injects RefreshTokenVerifyLoginFragment and binds its
 * factory to AndroidInjector.Factory<?>. Any dependency the fragment requests must resolve in the
 * graph that installs this module, or the graph fails to build.
 */
package com.platform.usercenter.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.platform.usercenter.ui.refreshtoken.RefreshTokenVerifyLoginFragment;

@Module(subcomponents = DiffModule_RefreshTokenVerifyLoginFragmentInject.RefreshTokenVerifyLoginFragmentSubcomponent.class)
public abstract class DiffModule_RefreshTokenVerifyLoginFragmentInject {
  private DiffModule_RefreshTokenVerifyLoginFragmentInject() {}

  @Binds
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RefreshTokenVerifyLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RefreshTokenVerifyLoginFragmentSubcomponent extends AndroidInjector<RefreshTokenVerifyLoginFragment> {
    /**
     * Inherits create(RefreshTokenVerifyLoginFragment) from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RefreshTokenVerifyLoginFragment> {
    }
  }
}
