/*
 * Makes AccountPrivacyHelpFragment injectable via dagger.android by declaring a subcomponent for
 * it and filing that subcomponent's factory in the AndroidInjector factory map under the
 * fragment's class.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.login.AccountPrivacyHelpFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_AccountPrivacyHelpFragmentInject.AccountPrivacyHelpFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_AccountPrivacyHelpFragmentInject {
    private BaseOneKeyModule_AccountPrivacyHelpFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(AccountPrivacyHelpFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountPrivacyHelpFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AccountPrivacyHelpFragmentSubcomponent extends AndroidInjector<AccountPrivacyHelpFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountPrivacyHelpFragment> {}
    }
}
