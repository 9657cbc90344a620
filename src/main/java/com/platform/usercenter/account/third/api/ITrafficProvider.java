package com.platform.usercenter.account.third.api;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;

/** The carrier (traffic) login: a pre-token that the SIM's operator hands out over mobile data. */
public interface ITrafficProvider extends IProvider {

    /** The operator's answer, as JSON. */
    LiveData<Resource<String>> trafficLogin();

    /** Whether this build can log in through the operator at all. */
    boolean hasTrafficLogin();
}
