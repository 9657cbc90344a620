/*
 * Makes OnekeyRegisterTipFragment injectable by dagger.android. It binds the factory of a
 * subcomponent declared for that fragment into the map of injector factories keyed by class.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.register.OnekeyRegisterTipFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_OnekeyRegisterTipFragmentInject.OnekeyRegisterTipFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_OnekeyRegisterTipFragmentInject {
    /**
     * Private constructor on an abstract module: nothing ever creates it, and Dagger just reads
     * the annotated declarations.
     */
    private BaseOneKeyModule_OnekeyRegisterTipFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(OnekeyRegisterTipFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnekeyRegisterTipFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface OnekeyRegisterTipFragmentSubcomponent extends AndroidInjector<OnekeyRegisterTipFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnekeyRegisterTipFragment> {}
    }
}
