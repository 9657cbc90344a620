/*
 * Wires member injection for ResetVerifyCodePanelDialogFragment through dagger.android. The module
 * installs a subcomponent and binds that subcomponent's factory into the multibound map of
 * AndroidInjector factories under the fragment's class. An injector dispatching on that class then
 * builds a fresh subcomponent for the instance and injects it.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.class)
public abstract class BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject {
    private BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject() {}

    @Binds
    @IntoMap
    @ClassKey(ResetVerifyCodePanelDialogFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetVerifyCodePanelDialogFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ResetVerifyCodePanelDialogFragmentSubcomponent extends AndroidInjector<ResetVerifyCodePanelDialogFragment> {
        /**
         * Empty because AndroidInjector.Factory already declares create(instance).
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResetVerifyCodePanelDialogFragment> {}
    }
}
