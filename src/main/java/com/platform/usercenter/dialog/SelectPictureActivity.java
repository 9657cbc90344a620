/*
 * Hosts the avatar picture screen. Before super.onCreate, it creates and sets up the core
 * injection component. It then places SelectPictureFragment, built from the "origin" intent extra,
 * into the container. It also watches the progress LiveData of SettingGuildViewModel and shows or
 * dismisses a progress dialog fragment to match each emitted state.
 */
package com.platform.usercenter.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.account.userinfo.R;
import com.platform.usercenter.di.component.UserInfoCoreComponent;
import com.platform.usercenter.tech_support.visit.annotation.VisitPage;
import com.platform.usercenter.ui.BaseUserInfoInjectActivity;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;

import javax.inject.Inject;

@VisitPage(ignore = true, pid = "SelectPictureActivity")
@Route(path = "/user_info/picture", name = "上传头像")
public class SelectPictureActivity extends BaseUserInfoInjectActivity {
    public final static String TAG = "SelectPictureActivity";
    private SettingGuildViewModel mViewModel;
    @Inject
    public ViewModelProvider.Factory mFactory;
    public UserInfoCoreComponent mUserInfoCoreComponent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This setup runs before super.onCreate, and mFactory must be set by the time
        // ViewModelProviders is called a few lines below.
        mUserInfoCoreComponent = UserInfoInject.getInstance().getUserInfoComponent().provideUserInfoCoreComponentFactory().create();
        mUserInfoCoreComponent.injectComponent(UserInfoInject.getInstance());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        String origin = getIntent().getStringExtra("origin");
        mViewModel = ViewModelProviders.of(this, mFactory).get(SettingGuildViewModel.class);
        initProgress();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the change being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SelectPictureFragment.newInstance(origin)).commitAllowingStateLoss();
    }

    private void initProgress() {
        // When supportFragment returns a fragment for the tag, that fragment is reused, and the
        // new emission's tip and cancel flag are not applied to it. A new fragment, carrying those
        // values, is made only when supportFragment returns null.
        mViewModel.mProgressLiveData.observe(this, progressBean -> {
            String tag = AccountDialogFragment.TAG;
            AccountDialogFragment rotatingFragment = (AccountDialogFragment) supportFragment(tag);
            if (null == rotatingFragment) {
                rotatingFragment = AccountDialogFragment.newInstance(progressBean.getTip(),
                        progressBean.isCancel());
            }
            if (progressBean.isShow()) {
                // An added fragment is left showing, because showing a fragment that is already
                // added fails.
                if (!rotatingFragment.isAdded()) {
                    rotatingFragment.show(getSupportFragmentManager(), tag);
                }
            } else if (rotatingFragment.isAdded()) {
                rotatingFragment.dismiss();
            }
        });
    }
}
