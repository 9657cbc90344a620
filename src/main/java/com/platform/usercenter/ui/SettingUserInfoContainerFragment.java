/*
 * Hosts the basic user-info and feedback child fragments and adds them only once a user profile is
 * available. After the view is created, it observes the locally stored profile, and only the first
 * delivered value decides the path. A stored profile adds the children at once. A null profile
 * starts a remote query, and its successful result is put into the ViewModel before the children
 * are added.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.ac.utils.UcNavigationUtils;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Inject;

public class SettingUserInfoContainerFragment extends BaseUserInfoInjectFragment {

    private static final String TAG = SettingUserInfoContainerFragment.class.getSimpleName();

    private static final String CHINA = "CN";

    @Inject
    public ViewModelProvider.Factory mFactory;

    private SettingGuildViewModel mViewModel;

    private boolean isChina;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment and built from mFactory, which must already be injected.
        mViewModel = ViewModelProviders.of(this, mFactory).get(SettingGuildViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userinfo_container_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UcNavigationUtils.activityContainMultiFragmentPage(null, view.findViewById(R.id.parent_container));
        // distinctUntilChanged drops repeats of an equal value, and isLoaded makes only the first
        // emission count. Later changes to the local profile therefore never re-add the children
        // or re-query. Each onViewCreated registers a new observer with its own flag.
        Transformations.distinctUntilChanged(mViewModel.queryLocal()).observe(this, new Observer<UserProfileInfo>() {

            private boolean isLoaded = false;

            @Override
            public void onChanged(UserProfileInfo userProfileInfo) {
                if (!isLoaded) {
                    isLoaded = true;
                    if (userProfileInfo == null) {
                        UCLogUtil.w(TAG, "userProfileInfo is null");
                        queryUserInfo();
                    } else {
                        initFragment();
                    }
                }
            }
        });
    }

    private void initFragment() {
        // replace swaps out any fragment already in each container instead of stacking a second
        // one. The two commits are separate and asynchronous, and commit throws if state has
        // already been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.container_basic_user_info, new SettingUserInfoFragment()).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.user_feedback, new FeedBackFragment()).commit();
    }

    private void queryUserInfo() {
        // Only a success with non-null data stores the profile and adds the children. Storing it
        // first ensures mUserInfoSingle holds the profile before the child fragments are created.
        // Any other result leaves the children unadded.
        mViewModel.queryUserInfo(true).observe(this, resource -> {
            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                UCLogUtil.i(TAG, "getUserProfileInfo");
                mViewModel.mUserInfoSingle.setValue(resource.data);
                initFragment();
            }
        });
    }
}
