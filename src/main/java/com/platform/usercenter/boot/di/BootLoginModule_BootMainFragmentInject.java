/*
 * Registers BootMainFragment with dagger-android. The @Binds @IntoMap entry, keyed by the fragment
 * class, places the subcomponent factory in the injector map used when the fragment is injected.
 */
package com.platform.usercenter.boot.di;

import com.platform.usercenter.boot.ui.BootMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** The boot login's injector binding of BootMainFragment, in dagger-android's generated form (written by hand). */
@Module(subcomponents = BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.class)
public abstract class BootLoginModule_BootMainFragmentInject {
  /**
   * Every member is abstract or nested, so the module is never instantiated.
   */
  private BootLoginModule_BootMainFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(BootMainFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BootMainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BootMainFragmentSubcomponent extends AndroidInjector<BootMainFragment> {
    /**
     * Declares no methods; it inherits create(instance) from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootMainFragment> {
    }
  }
}
