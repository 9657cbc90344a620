/*
 * Registers SelectSimInfoDialogFragment for member injection through dagger.android by binding the
 * factory of a per-fragment subcomponent into the class-keyed AndroidInjector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.SelectSimInfoDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_SelectSimInfoDialogFragmentInject.SelectSimInfoDialogFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_SelectSimInfoDialogFragmentInject {
    private BaseOneKeyModule_SelectSimInfoDialogFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(SelectSimInfoDialogFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectSimInfoDialogFragmentSubcomponent.Factory builder);

    /**
     * Adds no modules, so the dialog fragment's injected fields must be bound in the parent
     * component. Each injection builds a new subcomponent through the factory below.
     */
    @Subcomponent
    public interface SelectSimInfoDialogFragmentSubcomponent extends AndroidInjector<SelectSimInfoDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelectSimInfoDialogFragment> {}
    }
}
