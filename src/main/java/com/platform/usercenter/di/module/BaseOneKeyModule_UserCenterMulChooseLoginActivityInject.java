/*
 * Registers UserCenterMulChooseLoginActivity for dagger.android member injection. The module
 * declares a subcomponent for that class and binds its factory into the same class-keyed
 * AndroidInjector factory map used by the fragment entries.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.class)
public abstract class BaseOneKeyModule_UserCenterMulChooseLoginActivityInject {
    private BaseOneKeyModule_UserCenterMulChooseLoginActivityInject() {}

    @Binds
    @IntoMap
    @ClassKey(UserCenterMulChooseLoginActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserCenterMulChooseLoginActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface UserCenterMulChooseLoginActivitySubcomponent extends AndroidInjector<UserCenterMulChooseLoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserCenterMulChooseLoginActivity> {}
    }
}
