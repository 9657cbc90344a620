package com.platform.usercenter.viewmodel;

import androidx.annotation.IdRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.ui.nav.PlatformNavController;

/**
 * Utilities for View Model Stores around Nav destinations.
 */
public class NavViewModelProviders {

    /**
     * Returns a {@link ViewModelProvider} scoped to the passed navigation destination ID.
     *
     * @param controller The navigation controller providing the ViewModelStore
     * @param id         A navigation destination that is currently on the navigation back stack
     * @return The {@link ViewModelProvider} for this destination's ViewModelStore.
     */
    @MainThread
    @NonNull
    public static ViewModelProvider of(PlatformNavController controller, @IdRes int id, ViewModelProvider.Factory factory) {
        // View models live in the store of whatever owner getBackStackEntry returns. Asking again
        // with the same id for the same class returns the instance that store already holds.
        return new ViewModelProvider(controller.getBackStackEntry(id), factory);
    }

}
