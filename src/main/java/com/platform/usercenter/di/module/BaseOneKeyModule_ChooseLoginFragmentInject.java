/*
 * Provides dagger.android injection for ChooseLoginFragment by binding a fragment-specific
 * subcomponent factory into the class-keyed AndroidInjector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.login.ChooseLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_ChooseLoginFragmentInject.ChooseLoginFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_ChooseLoginFragmentInject {
    private BaseOneKeyModule_ChooseLoginFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(ChooseLoginFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseLoginFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ChooseLoginFragmentSubcomponent extends AndroidInjector<ChooseLoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseLoginFragment> {}
    }
}
