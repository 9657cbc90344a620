/*
 * Fragment with no view container that, on its first resume, reads a deep-link path from the host
 * activity's intent extras and navigates to the family-share page when the path matches. Whether
 * it navigated is stored in mIsOutEnter of the activity-scoped SettingGuildViewModel. That view
 * model is built in onCreate from the injected mFactory, so injection must happen before onCreate.
 */
package com.platform.usercenter.ui.empty;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.ui.BaseUserInfoInjectFragment;
import com.platform.usercenter.utils.Preconditions;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Inject;

public class DispatchActionFragment extends BaseUserInfoInjectFragment {

    public static final String TAG = DispatchActionFragment.class.getSimpleName();


    private SettingGuildViewModel mViewModel;

    @Inject
    public ViewModelProvider.Factory mFactory;

    /**
     * Intent extra key for the deep-link path; when there are no extras or the key is missing, the
     * path defaults to the setting-guild route.
     */
    private static final String DEEP_LINK = "dl_name";

    private boolean mDispatched;

    public static void addPage(@NonNull FragmentManager fm) {
        UCLogUtil.i(TAG, "addPage");
        // Reusing any fragment already registered under TAG means repeated calls add at most one
        // instance. commitAllowingStateLoss lets the add go through even after the activity's
        // state has been saved.
        DispatchActionFragment fragment = (DispatchActionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = newInstance();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
    }

    private boolean intentPage() {
        UCLogUtil.i(TAG,"intentPage");
        String deepLink = requireActivity().getIntent().getExtras() != null
                ? Preconditions.checkNotNull(requireActivity().getIntent().getExtras())
                .getString(DEEP_LINK, "/user_info/setting_guild") : "/user_info/setting_guild";
        boolean handled = false;
        // Only the family-share path is handled, so any other path, including the default, returns
        // false without navigating.
        if ("/account/family_share".equals(deepLink)) {
            UCLogUtil.i(TAG,"FAMILY_SHARE");
            handled = true;
            findNavController().navigate(R.id.action_fragment_setting_guild_to_nav_setting_family_share);
        }
        return handled;
    }

    public static DispatchActionFragment newInstance() {
        return new DispatchActionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the SettingGuildViewModel instance that other
        // fragments of the same activity get.
        mViewModel = ViewModelProviders.of(requireActivity(), mFactory).get(SettingGuildViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on the first resume only, so the navigation fires once per fragment instance.
        if (mDispatched) {
            return;
        }
        mDispatched = true;
        boolean isForward = intentPage();
        mViewModel.mIsOutEnter = isForward;
    }
}
