/*
 * Supplies DiffViewModelFactory instances: each get reads the class-to-provider map from its
 * provider and wraps it in a new factory. create and newInstance are static shortcuts for the two
 * construction steps.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class DiffViewModelFactory_Factory implements Provider<DiffViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

    public DiffViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        this.viewModelsProvider = viewModelsProvider;
    }

    public static DiffViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
        return new DiffViewModelFactory_Factory(viewModelsProvider);
    }

    public static DiffViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return new DiffViewModelFactory(viewModels);
    }

    @Override
    public DiffViewModelFactory get() {
        // A new factory is made on every call, so keeping one instance per scope is up to whoever
        // calls this.
        return newInstance(viewModelsProvider.get());
    }
}
