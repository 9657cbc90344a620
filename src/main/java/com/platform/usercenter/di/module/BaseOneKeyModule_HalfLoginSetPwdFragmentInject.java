/*
 * Gives HalfLoginSetPwdFragment member injection via dagger.android by declaring its subcomponent
 * and binding that subcomponent's factory into the class-keyed injector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginSetPwdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_HalfLoginSetPwdFragmentInject.HalfLoginSetPwdFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_HalfLoginSetPwdFragmentInject {
    private BaseOneKeyModule_HalfLoginSetPwdFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(HalfLoginSetPwdFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HalfLoginSetPwdFragmentSubcomponent.Factory builder);

    /**
     * Has no modules of its own, so everything the fragment asks to have injected must already be
     * bound in the parent component.
     */
    @Subcomponent
    public interface HalfLoginSetPwdFragmentSubcomponent extends AndroidInjector<HalfLoginSetPwdFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HalfLoginSetPwdFragment> {}
    }
}
