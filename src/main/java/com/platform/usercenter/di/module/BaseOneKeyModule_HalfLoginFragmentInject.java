/*
 * Makes HalfLoginFragment injectable through dagger.android by binding the factory of a
 * subcomponent dedicated to that fragment into the class-keyed injector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_HalfLoginFragmentInject.HalfLoginFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_HalfLoginFragmentInject {
    private BaseOneKeyModule_HalfLoginFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(HalfLoginFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HalfLoginFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HalfLoginFragmentSubcomponent extends AndroidInjector<HalfLoginFragment> {
        /**
         * Inherits create(instance) from AndroidInjector.Factory, so each fragment instance that
         * is injected gets its own new subcomponent bound to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HalfLoginFragment> {}
    }
}
