/*
 * Registers dagger.android injection for HalfLoginInputCodFragment. A subcomponent for that class
 * is declared, and its factory is added to the class-keyed AndroidInjector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_HalfLoginInputCodeFragmentInject.HalfLoginInputCodFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_HalfLoginInputCodeFragmentInject {
    private BaseOneKeyModule_HalfLoginInputCodeFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(HalfLoginInputCodFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HalfLoginInputCodFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HalfLoginInputCodFragmentSubcomponent extends AndroidInjector<HalfLoginInputCodFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HalfLoginInputCodFragment> {}
    }
}
