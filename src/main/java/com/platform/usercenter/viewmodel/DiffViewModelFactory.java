/*
 * Creates view models for the diff scope from an injected map of class to provider, so each
 * requested class is built by its registered provider rather than by reflection.
 */
package com.platform.usercenter.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.di.scope.DiffScope;

import java.util.Map;

import javax.inject.Provider;

/**
 * ViewModel注入工厂
 */
@DiffScope
@SuppressWarnings("all")
public class DiffViewModelFactory implements ViewModelProvider.Factory{

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    public DiffViewModelFactory(Map<Class<? extends ViewModel>,
            Provider<ViewModel>> viewModels) {
        this.viewModels = viewModels;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // An exact key match wins. Otherwise the loop takes the first registered class that is a
        // subtype of the request, in map iteration order; for example, asking for a base class
        // returns whichever subclass entry comes first.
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
