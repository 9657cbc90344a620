/*
 * Supplies AccountViewModelFactory instances. It holds a provider of the class-to-provider map
 * and, on each get, fetches the map and wraps it in a new factory.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class AccountViewModelFactory_Factory implements Provider<AccountViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public AccountViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    public static AccountViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        return new AccountViewModelFactory_Factory(viewModelsProvider);
    }

    public static AccountViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return new AccountViewModelFactory(viewModels);
    }

    @Override
    public AccountViewModelFactory get() {
        // The map is pulled from its provider on every call, so each get returns a distinct
        // factory built from the map that provider yields at that moment.
        return newInstance(viewModelsProvider.get());
    }
}
