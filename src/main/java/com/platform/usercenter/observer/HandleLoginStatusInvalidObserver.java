package com.platform.usercenter.observer;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.LoginRegisterBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.ui.RefreshLoginStatusFragment;
import com.platform.usercenter.ui.freeze.FrozenFragment;
import com.platform.usercenter.verify.data.ProgressBean;
import com.platform.usercenter.viewmodel.LoginViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;

/**
 * A login screen's handling of a login whose status the server found invalid: the user types the
 * password again (RefreshLoginStatusFragment, which sets SessionViewModel.mStartSsoIdLogin), the
 * account signs in again with it; a frozen account gets the unfreeze dialog (FrozenFragment).
 */
public class HandleLoginStatusInvalidObserver {
    /** The server's answer for a frozen account. */
    public static final int CODE_FROZEN = 3018;
    private final FragmentActivity mActivity;
    private final ViewModelProvider.Factory mFactory;

    public HandleLoginStatusInvalidObserver(FragmentActivity activity, ViewModelProvider.Factory factory) {
        mActivity = activity;
        mFactory = factory;
    }

    public void launch() {
        SessionViewModel session = ViewModelProviders.of(mActivity, mFactory).get(SessionViewModel.class);
        LoginViewModel login = ViewModelProviders.of(mActivity, mFactory).get(LoginViewModel.class);
        session.mStartSsoIdLogin.observe(mActivity, password -> login.validatePasswordAndLogin(password, session.mUserName)
                .observe(mActivity, resource -> onLogin(session, resource)));
    }

    /** Shows what a failed login answer asks for: the unfreeze dialog, or the password typed again. */
    public void showInvalid(SessionViewModel session, Resource<UserInfo> resource) {
        if (!showFrozen(resource)) {
            if (!TextUtils.isEmpty(resource.message)) {
                CustomToast.showToast(mActivity, resource.message);
            }
            RefreshLoginStatusFragment.addPage(mActivity.getSupportFragmentManager(), session.mUserName, "", false);
        }
    }

    /** Shows the unfreeze dialog where the answer is a frozen account's (with its freeze data); false otherwise. */
    public boolean showFrozen(Resource<UserInfo> resource) {
        if (resource.code == CODE_FROZEN && resource.data != null && resource.data.mFreezeErrorData != null) {
            FrozenFragment.Companion.newInstance(resource.data.mFreezeErrorData.content, resource.data.mFreezeErrorData.linkUrl)
                    .show(mActivity.getSupportFragmentManager(), FrozenFragment.TAG);
        } else if (resource.code == CODE_FROZEN && resource.data != null && resource.data.mSecondRedirectUrlErrorData != null) {
            FrozenFragment.Companion.newInstance(resource.data.mSecondRedirectUrlErrorData.content,
                    resource.data.mSecondRedirectUrlErrorData.linkUrl).show(mActivity.getSupportFragmentManager(), FrozenFragment.TAG);
        } else {
            return false;
        }
        return true;
    }

    private void onLogin(SessionViewModel session, Resource<UserInfo> resource) {
        if (Resource.isLoading(resource.status)) {
            session.mProgressLiveData.setValue(ProgressBean.create(0, true));
            return;
        }
        session.mProgressLiveData.setValue(ProgressBean.create(0, false));
        if (Resource.isSuccessed(resource.status) && resource.data != null) {
            session.mLoginRegisterBean = new LoginRegisterBean("ssoid_login", resource.data);
            session.mLoginRegisterProcessComplete.setValue(true);
        } else if (Resource.isError(resource.status)) {
            showInvalid(session, resource);
        }
    }
}
