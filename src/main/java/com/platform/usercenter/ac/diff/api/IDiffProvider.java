package com.platform.usercenter.ac.diff.api;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.data.BasicParams;

/** What differs between the usercenter's hosts (the open SDK and the system account app). */
public interface IDiffProvider extends IProvider {
    BasicParams getBasicParams();

    /** The user's consent to the account's privacy statement (true: agreed), asked when not yet given. */
    LiveData<Boolean> cta(FragmentActivity activity);

    boolean isOpenSdk();

    boolean isShowRegisterPrivacyInfo();

    /** Opens the host's account page (the re-sign-in when the bundle asks for it). */
    void startActivity(Activity activity, Bundle bundle);

    String[] needPackInfo();

    IFindPhone getFindPhone(Lifecycle lifecycle);
}
