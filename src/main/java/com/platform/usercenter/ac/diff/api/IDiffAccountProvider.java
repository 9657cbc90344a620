package com.platform.usercenter.ac.diff.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The account app's own services (ARouter "/diff_account/account_provider"), handed in by the host
 * program that carries the account app; this usercenter build registers none.
 */
public interface IDiffAccountProvider extends IProvider {

    /** Checks for a newer account app and offers it (isExp: the export build). */
    void autoCheckUpgrade(Activity activity, boolean isExp);
}
