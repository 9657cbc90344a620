/*
 * Builds view models from an injected map of view model class to provider. Screens in the account
 * activity scope therefore get instances whose dependencies are supplied by those providers rather
 * than by no-argument constructors.
 */
package com.platform.usercenter.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.core.di.scope.AccountActivityScope;

import java.util.Map;

import javax.inject.Provider;

/**
 * ViewModel注入工厂
 */
@AccountActivityScope
@SuppressWarnings("all")
public class AccountViewModelFactory implements ViewModelProvider.Factory{

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    public AccountViewModelFactory(Map<Class<? extends ViewModel>,
            Provider<ViewModel>> viewModels) {
        this.viewModels = viewModels;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact class key is tried first. Only on a miss does the loop look for a registered
        // subclass, and the first match in the map's iteration order is taken.
        Provider<? extends ViewModel> creator = viewModels.get(modelClass);

        if (creator == null) {
            //search for models of which a subclass is the requested ViewModel
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry :
                    viewModels.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        return (T) creator.get();
    }
}
