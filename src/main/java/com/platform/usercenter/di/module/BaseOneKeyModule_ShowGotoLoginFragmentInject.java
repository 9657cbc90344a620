/*
 * Supplies dagger.android injection for ShowGotoLoginFragment by declaring its subcomponent and
 * filing that subcomponent's factory in the class-keyed AndroidInjector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.login.ShowGotoLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_ShowGotoLoginFragmentInject.ShowGotoLoginFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_ShowGotoLoginFragmentInject {
    private BaseOneKeyModule_ShowGotoLoginFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(ShowGotoLoginFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShowGotoLoginFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ShowGotoLoginFragmentSubcomponent extends AndroidInjector<ShowGotoLoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShowGotoLoginFragment> {}
    }
}
