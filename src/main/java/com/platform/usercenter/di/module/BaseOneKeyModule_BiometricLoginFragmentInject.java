/*
 * Supplies the dagger.android injector for BiometricLoginFragment. A dedicated subcomponent is
 * declared, and its factory is bound into the class-keyed map that injection dispatch reads.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.biometric.BiometricLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_BiometricLoginFragmentInject {
    private BaseOneKeyModule_BiometricLoginFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(BiometricLoginFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiometricLoginFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface BiometricLoginFragmentSubcomponent extends AndroidInjector<BiometricLoginFragment> {
        /**
         * No methods needed: the inherited create(instance) builds one subcomponent around the
         * given fragment, which then injects that fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BiometricLoginFragment> {}
    }
}
