/*
 * Registers BootLoginSuccessFragment with dagger-android. The @Binds @IntoMap entry, keyed by the
 * fragment class, places the subcomponent factory in the injector map, from which injecting the
 * fragment builds a subcomponent that fills its members.
 */
package com.platform.usercenter.boot.di;

import com.platform.usercenter.boot.ui.BootLoginSuccessFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** The boot login's injector binding of BootLoginSuccessFragment, in dagger-android's generated form (written by hand). */
@Module(subcomponents = BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.class)
public abstract class BootLoginModule_BootLoginSuccessFragmentInject {
  /**
   * Every member is abstract or nested, so the module is never instantiated.
   */
  private BootLoginModule_BootLoginSuccessFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(BootLoginSuccessFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BootLoginSuccessFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BootLoginSuccessFragmentSubcomponent extends AndroidInjector<BootLoginSuccessFragment> {
    /**
     * Declares no methods; it inherits create(instance) from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootLoginSuccessFragment> {
    }
  }
}
