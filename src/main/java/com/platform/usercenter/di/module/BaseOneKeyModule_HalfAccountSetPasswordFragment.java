/*
 * Connects HalfAccountSetPasswordFragment to dagger.android member injection. A subcomponent is
 * declared for the fragment, and its factory is placed in the AndroidInjector factory map, keyed
 * by class.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.register.HalfAccountSetPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_HalfAccountSetPasswordFragment.HalfAccountSetPasswordFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_HalfAccountSetPasswordFragment {
    /**
     * The constructor is private and the class abstract, so the module is never instantiated;
     * Dagger only reads its declarations.
     */
    private BaseOneKeyModule_HalfAccountSetPasswordFragment() {}

    @Binds
    @IntoMap
    @ClassKey(HalfAccountSetPasswordFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HalfAccountSetPasswordFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HalfAccountSetPasswordFragmentSubcomponent extends AndroidInjector<HalfAccountSetPasswordFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HalfAccountSetPasswordFragment> {}
    }
}
