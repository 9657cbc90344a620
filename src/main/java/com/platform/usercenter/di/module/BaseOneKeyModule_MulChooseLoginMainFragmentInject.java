/*
 * Enables dagger.android injection of MulChooseLoginMainFragment by pairing a dedicated
 * subcomponent with a class-keyed entry for its factory in the AndroidInjector factory map.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.login.MulChooseLoginMainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_MulChooseLoginMainFragmentInject.MulChooseLoginMainFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_MulChooseLoginMainFragmentInject {
    private BaseOneKeyModule_MulChooseLoginMainFragmentInject() {}

    /**
     * Only one entry per class key is allowed in the map. Contributing MulChooseLoginMainFragment
     * from another module in the same component would be rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(MulChooseLoginMainFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MulChooseLoginMainFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MulChooseLoginMainFragmentSubcomponent extends AndroidInjector<MulChooseLoginMainFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MulChooseLoginMainFragment> {}
    }
}
