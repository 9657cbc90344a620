/*
 * Registers BootAccountLoginActivity with dagger-android. The @Binds @IntoMap entry, keyed by the
 * activity class, puts the subcomponent's factory into the injector map, where AndroidInjection
 * looks it up to build a subcomponent that injects the activity's members.
 */
package com.platform.usercenter.boot.di;

import com.platform.usercenter.boot.ui.BootAccountLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** The boot login's injector binding of BootAccountLoginActivity, in dagger-android's generated form (written by hand). */
@Module(subcomponents = BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.class)
public abstract class BootLoginModule_BootAccountLoginActivityInject {
  /**
   * Every member is abstract or nested, so the module is never instantiated.
   */
  private BootLoginModule_BootAccountLoginActivityInject() {}

  @Binds
  @IntoMap
  @ClassKey(BootAccountLoginActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BootAccountLoginActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BootAccountLoginActivitySubcomponent extends AndroidInjector<BootAccountLoginActivity> {
    /**
     * Declares no methods; it inherits create(instance) from AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootAccountLoginActivity> {
    }
  }
}
