/*
 * Holds one process-wide DispatchingAndroidInjector. getInstance lazily creates the instance under
 * its class lock. The injector field is assigned from outside, as AccountUiInject_MembersInjector
 * does, and inject forwards any object to it. Any inject call must therefore come after that
 * assignment.
 */
package com.platform.usercenter.core.di.component;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import dagger.android.HasAndroidInjector;

public class AccountUiInject implements HasAndroidInjector {
    private static AccountUiInject INSTANCE;

    private AccountUiInject() {
    }

    public static synchronized AccountUiInject getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccountUiInject();
        }
        return INSTANCE;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public DispatchingAndroidInjector<Object> androidInjector;


    public void inject(Object object) {
        androidInjector.inject(object);
    }

}
