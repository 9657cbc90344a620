/*
 * Makes AccountSetPdBirthdayFragment injectable through dagger.android. Its subcomponent's factory
 * is bound into the AndroidInjector factory map under that fragment's class.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.login.AccountSetPdBirthdayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseOneKeyModule_NewAccountSetPdBirthdayFragment.AccountSetPdBirthdayFragmentSubcomponent.class)
public abstract class BaseOneKeyModule_NewAccountSetPdBirthdayFragment {
    private BaseOneKeyModule_NewAccountSetPdBirthdayFragment() {}

    @Binds
    @IntoMap
    @ClassKey(AccountSetPdBirthdayFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountSetPdBirthdayFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AccountSetPdBirthdayFragmentSubcomponent extends AndroidInjector<AccountSetPdBirthdayFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountSetPdBirthdayFragment> {}
    }
}
