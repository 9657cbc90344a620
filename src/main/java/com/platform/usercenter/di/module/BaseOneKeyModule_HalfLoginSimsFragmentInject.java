/*
 * Supplies HalfLoginSimsFragment's dagger.android injector. The module declares a subcomponent for
 * it and maps its factory under the fragment's class in the AndroidInjector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSimsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_HalfLoginSimsFragmentInject.HalfLoginSimsFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_HalfLoginSimsFragmentInject {
    private BaseOneKeyModule_HalfLoginSimsFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(HalfLoginSimsFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HalfLoginSimsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HalfLoginSimsFragmentSubcomponent extends AndroidInjector<HalfLoginSimsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HalfLoginSimsFragment> {}
    }
}
