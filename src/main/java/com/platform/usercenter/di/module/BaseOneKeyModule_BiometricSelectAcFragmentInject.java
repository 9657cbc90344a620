/*
 * Lets dagger.android inject BiometricSelectAcFragment. The module declares a subcomponent for the
 * fragment and binds its factory into the AndroidInjector factory map, keyed by class.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_BiometricSelectAcFragmentInject {
    private BaseOneKeyModule_BiometricSelectAcFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(BiometricSelectAcFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiometricSelectAcFragmentSubcomponent.Factory builder);

    /**
     * Declares no modules, so fields injected into the fragment resolve only from bindings in the
     * parent component; each injection builds a new subcomponent.
     */
    @Subcomponent
    public interface BiometricSelectAcFragmentSubcomponent extends AndroidInjector<BiometricSelectAcFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BiometricSelectAcFragment> {}
    }
}
