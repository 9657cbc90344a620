/*
 * Provides the dagger.android injector for OneKeyLoginFragment by filing the factory of its own
 * subcomponent in the AndroidInjector factory map, keyed by class.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.login.OneKeyLoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_OneKeyLoginFragmentInject {
    private BaseOneKeyModule_OneKeyLoginFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(OneKeyLoginFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OneKeyLoginFragmentSubcomponent.Factory builder);

    /**
     * Lists no modules, so the fragment's injected members come solely from parent-component
     * bindings, and a new subcomponent is made per injected instance.
     */
    @Subcomponent
    public interface OneKeyLoginFragmentSubcomponent extends AndroidInjector<OneKeyLoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OneKeyLoginFragment> {}
    }
}
