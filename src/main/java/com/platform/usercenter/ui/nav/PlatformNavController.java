/*
 * Wraps one NavController and passes navigation, pops and back-stack lookups to it unchanged. Each
 * call returns what the NavController returns and throws what it throws.
 */
package com.platform.usercenter.ui.nav;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

/** The account screens' handle on their NavController: the navigation calls they make, handed on. */
public class PlatformNavController {
    private final NavController mNavController;

    public PlatformNavController(@NonNull NavController navController) {
        mNavController = navController;
    }

    public void navigate(@IdRes int resId) {
        mNavController.navigate(resId);
    }

    public void navigate(@NonNull NavDirections directions) {
        mNavController.navigate(directions);
    }

    public boolean popBackStack() {
        // Returns false when nothing was popped, as NavController does.
        return mNavController.popBackStack();
    }

    @NonNull
    public NavBackStackEntry getBackStackEntry(@IdRes int destinationId) {
        // NavController throws IllegalArgumentException when the destination is not on the back
        // stack.
        return mNavController.getBackStackEntry(destinationId);
    }
}
