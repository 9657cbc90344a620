/*
 * Activity base whose members UserInfoInject injects before the base onCreate, so its setup sees
 * the injected fields.
 */
package com.platform.usercenter.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.platform.usercenter.UserInfoInject;

public abstract class BaseUserInfoInjectActivity extends BaseAccountActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        UserInfoInject.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
}
