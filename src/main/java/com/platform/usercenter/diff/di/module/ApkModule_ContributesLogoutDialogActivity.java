package com.platform.usercenter.diff.di.module;

import dagger.android.a_2;

public abstract class ApkModule_ContributesLogoutDialogActivity {
    /**
     * The private constructor blocks instances and outside subclasses, so the class only carries
     * declarations.
     */
    private ApkModule_ContributesLogoutDialogActivity() {}

    /**
     * The subcomponent factory is exposed as the injector factory for LogoutDialogActivity.
     */
    public abstract a_2.a_3<?> bindAndroidInjectorFactory(LogoutDialogActivitySubcomponent.Factory builder);

    public interface LogoutDialogActivitySubcomponent extends a_2 {
        @Override
        void inject(Object instance);

        interface Factory extends a_2.a_3 {
            @Override
            a_2 create(Object instance);
        }
    }
}
