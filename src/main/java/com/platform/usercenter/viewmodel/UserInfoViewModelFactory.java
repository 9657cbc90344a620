/*
 * Lets the Android ViewModelProvider create view models from a map of view-model classes to
 * providers. create() first looks up the requested class exactly. If that finds nothing, it takes
 * the first map entry whose class is a subtype of the request, and then calls that provider's
 * get().
 */
package com.platform.usercenter.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.di.scope.UserInfoCoreScope;

import java.util.Map;

import javax.inject.Provider;

@UserInfoCoreScope
public class UserInfoViewModelFactory implements ViewModelProvider.Factory {


    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    public UserInfoViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        this.viewModels = viewModels;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        Provider<? extends ViewModel> creator = viewModels.get(modelClass);

        if (creator == null) {
            // fall back to the first registered subclass of the requested type
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : viewModels.entrySet()) {
                // When several subtypes match, the map's iteration order decides which provider is
                // used.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        // If no entry matched, creator is still null and this line throws a NullPointerException;
        // the cast to T is unchecked.
        return ((T) creator.get());
    }
}
