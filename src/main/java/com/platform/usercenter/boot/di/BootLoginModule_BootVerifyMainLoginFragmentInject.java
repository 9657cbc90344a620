/*
 * Registers BootVerifyMainLoginFragment with dagger-android. The @Binds @IntoMap entry, keyed by
 * the fragment class, places the subcomponent factory in the injector map, so that injecting the
 * fragment builds a subcomponent that fills its members.
 */
package com.platform.usercenter.boot.di;

import com.platform.usercenter.boot.ui.BootVerifyMainLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** The boot login's injector binding of BootVerifyMainLoginFragment, in dagger-android's generated form (written by hand). */
@Module(subcomponents = BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.class)
public abstract class BootLoginModule_BootVerifyMainLoginFragmentInject {
  /**
   * Every member is abstract or nested, so the module is never instantiated.
   */
  private BootLoginModule_BootVerifyMainLoginFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(BootVerifyMainLoginFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BootVerifyMainLoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BootVerifyMainLoginFragmentSubcomponent extends AndroidInjector<BootVerifyMainLoginFragment> {
    /**
     * Declares no methods; it inherits create(instance) from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootVerifyMainLoginFragment> {
    }
  }
}
