/*
 * Registers member injection for BiometricMainPanelFragment with dagger.android, pairing a
 * subcomponent for that class with a map entry that exposes its factory.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.biometric.BiometricMainPanelFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_BiometricMainFragmentInject {
    private BaseOneKeyModule_BiometricMainFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(BiometricMainPanelFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiometricMainPanelFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface BiometricMainPanelFragmentSubcomponent extends AndroidInjector<BiometricMainPanelFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BiometricMainPanelFragment> {}
    }
}
