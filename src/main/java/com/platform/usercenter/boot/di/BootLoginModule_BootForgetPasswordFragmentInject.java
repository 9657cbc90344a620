/*
 * Registers BootForgetPasswordFragment with dagger-android. The @Binds @IntoMap entry, keyed by
 * the fragment class, places the subcomponent factory in the injector map, so that injecting the
 * fragment finds it there and builds a subcomponent that fills the fragment's members.
 */
package com.platform.usercenter.boot.di;

import com.platform.usercenter.boot.ui.BootForgetPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** The boot login's injector binding of BootForgetPasswordFragment, in dagger-android's generated form (written by hand). */
@Module(subcomponents = BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.class)
public abstract class BootLoginModule_BootForgetPasswordFragmentInject {
  /**
   * Every member is abstract or nested, so the module is never instantiated.
   */
  private BootLoginModule_BootForgetPasswordFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(BootForgetPasswordFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BootForgetPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BootForgetPasswordFragmentSubcomponent extends AndroidInjector<BootForgetPasswordFragment> {
    /**
     * Declares no methods; it inherits create(instance) from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootForgetPasswordFragment> {
    }
  }
}
