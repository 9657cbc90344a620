/*
 * Base for user-info dialogs: on attach it fills its injected fields from the user-info graph, and
 * it offers toasts and the dialog's navigation controller.
 */
package com.platform.usercenter.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.tools.ui.CustomToast;

/** Base of the user-info dialogs: injected by the user-info graph when attached. */
public abstract class BaseUserInfoInjectDialogFragment extends DialogFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs after super.onAttach and before onCreate, so injected fields are ready for subclass
        // setup.
        UserInfoInject.getInstance().inject(this);
    }

    public void toast(String text) {
        // requireContext throws while the dialog is detached, so a toast can only be shown while
        // attached.
        CustomToast.showToast(requireContext(), text);
    }

    public void toast(@StringRes int textId) {
        CustomToast.showToast(requireContext(), textId);
    }

    public NavController findNavController() {
        return NavHostFragment.findNavController(this);
    }
}
