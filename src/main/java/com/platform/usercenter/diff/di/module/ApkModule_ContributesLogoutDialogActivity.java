/*
 * Links the LogoutDialogActivity subcomponent's Factory to a generic AndroidInjector.Factory, so
 * that dagger-android can create an injector for each activity instance.
 */
package com.platform.usercenter.diff.di.module;

import dagger.android.AndroidInjector;

public abstract class ApkModule_ContributesLogoutDialogActivity {
    /**
     * Private constructor, so the class is never instantiated and serves only as a binding
     * declaration.
     */
    private ApkModule_ContributesLogoutDialogActivity() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LogoutDialogActivitySubcomponent.Factory builder);

    public interface LogoutDialogActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
