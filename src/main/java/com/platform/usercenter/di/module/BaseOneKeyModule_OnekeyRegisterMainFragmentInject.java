/*
 * Wires OnekeyRegisterMainFragment into dagger.android injection. The module declares a
 * subcomponent for the fragment and binds its factory into the class-keyed AndroidInjector factory
 * map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.register.OnekeyRegisterMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_OnekeyRegisterMainFragmentInject.OnekeyRegisterMainFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_OnekeyRegisterMainFragmentInject {
    private BaseOneKeyModule_OnekeyRegisterMainFragmentInject() {}

    /**
     * An instance whose runtime class is exactly OnekeyRegisterMainFragment finds this entry. A
     * subclass does not, since lookup is by exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(OnekeyRegisterMainFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnekeyRegisterMainFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OnekeyRegisterMainFragmentSubcomponent extends AndroidInjector<OnekeyRegisterMainFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnekeyRegisterMainFragment> {}
    }
}
