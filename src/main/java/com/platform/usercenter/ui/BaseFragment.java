/*
 * Gives account fragments toast helpers and their navigation controller. Each toast is dropped
 * while the fragment has no context, that is, before attach or after detach.
 */
package com.platform.usercenter.ui;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.tools.ui.CustomToast;

/** Base of the account fragments: their toasts and their navigation controller. */
public abstract class BaseFragment extends Fragment {

    public void toast(String text) {
        if (getContext() != null) {
            CustomToast.showToast(getContext(), text);
        }
    }

    public void toast(@StringRes int textId) {
        if (getContext() != null) {
            CustomToast.showToast(getContext(), textId);
        }
    }

    public NavController findNavController() {
        // Finds the controller of the nearest NavHostFragment above this fragment, and throws
        // IllegalStateException when there is none.
        return NavHostFragment.findNavController(this);
    }
}
