/*
 * Base dialog fragment that injects itself through DiffInject when attached and keeps a single
 * cached PlatformNavController around its navigation controller. It also passes activity results
 * on to its child fragments and offers helpers for showing toasts and uploading statistics.
 */
package com.platform.usercenter.ui.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.platform.usercenter.DiffInject;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.trace.rumtime.AutoTrace;
import com.platform.usercenter.ui.nav.PlatformNavController;

import java.util.List;
import java.util.Map;

public class BaseDiffInjectDialogFragment extends DialogFragment {

    /**
     * Created on the first findNavController call and reused afterwards, so it always wraps the
     * controller found on that first call.
     */
    private PlatformNavController mPlatformNavController;

    public final PlatformNavController findNavController() {
        // Looked up on every call, even when the cached wrapper is returned, so this throws
        // whenever the fragment is not inside a navigation host.
        NavController navController = NavHostFragment.findNavController(this);
        if (mPlatformNavController == null) {
            mPlatformNavController = new PlatformNavController(navController);
        }
        return mPlatformNavController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment currently held by the child fragment manager receives the same request
        // code, result code and data, in list order.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so it is complete before any attach work done by
        // the superclass.
        DiffInject.init();
        DiffInject.getInstance().inject(this);
        super.onAttach(context);
    }

    public void toast(String msg) {
        // Null or empty messages show nothing, and requireContext throws if the fragment is
        // detached.
        if (!TextUtils.isEmpty(msg)) {
            CustomToast.showToast(requireContext(), msg);
        }
    }

    public void uploadStatistics(Map<String, String> params) {
        AutoTrace.Companion.get().upload(params);
    }

    public void toast(@StringRes int msgId) {
        CustomToast.showToast(requireContext(), msgId);
    }

}
