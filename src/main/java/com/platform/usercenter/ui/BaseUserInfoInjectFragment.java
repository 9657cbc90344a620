package com.platform.usercenter.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.platform.usercenter.UserInfoInject;

/** Base of the user-info fragments: injected by the user-info graph when attached. */
public abstract class BaseUserInfoInjectFragment extends BaseFragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        UserInfoInject.getInstance().inject(this);
    }
}
