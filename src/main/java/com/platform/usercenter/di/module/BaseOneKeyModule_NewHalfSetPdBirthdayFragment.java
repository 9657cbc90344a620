/*
 * Registers HalfSetPdBirthdayFragment for dagger.android member injection. It declares a
 * subcomponent for the fragment and binds the subcomponent's factory into the class-keyed injector
 * factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.loginhalf.HalfSetPdBirthdayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_NewHalfSetPdBirthdayFragment.HalfSetPdBirthdayFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_NewHalfSetPdBirthdayFragment {
    private BaseOneKeyModule_NewHalfSetPdBirthdayFragment() {}

    @Binds
    @IntoMap
    @ClassKey(HalfSetPdBirthdayFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HalfSetPdBirthdayFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HalfSetPdBirthdayFragmentSubcomponent extends AndroidInjector<HalfSetPdBirthdayFragment> {
        /**
         * The inherited create(instance) takes the fragment as a bound instance and returns the
         * subcomponent that injects it, so no methods are declared.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HalfSetPdBirthdayFragment> {}
    }
}
