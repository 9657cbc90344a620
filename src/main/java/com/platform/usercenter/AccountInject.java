package com.platform.usercenter;

import com.platform.usercenter.ac.storage.CoreInject;
import com.platform.usercenter.core.di.component.DaggerHtClientComponent;
import com.platform.usercenter.core.di.component.HtClientComponent;
import com.platform.usercenter.core.di.module.AppModule;

/**
 * Process-wide holder of the account's HtClient component, built on first use from the core
 * component (network and storage) and the app module over the usercenter's context.
 */
public class AccountInject {
    private static AccountInject INSTANCE;

    private HtClientComponent mClientComponent;

    private AccountInject() {
    }

    public static synchronized AccountInject getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccountInject();
        }
        return INSTANCE;
    }

    public synchronized HtClientComponent getClientComponent() {
        if (mClientComponent == null) {
            mClientComponent = DaggerHtClientComponent.factory()
                    .create(CoreInject.get().getCoreComponent(), new AppModule(BaseApp.mContext));
        }
        return mClientComponent;
    }
}
