package com.platform.usercenter.ac.diff.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The account message box: pulled on login, its bindings dropped on logout. */
public interface IMsgBoxProvider extends IProvider {
    void startPullMsgBox(Context context, boolean force);

    void bindAndDel(Context context, String type, String packageName);

    void logoutNotice(Context context);
}
