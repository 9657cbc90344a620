package com.platform.usercenter.account.third.api;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;

/** The carrier login of China Mobile ("CM") and China Telecom ("CT"): their pre-login over mobile data. */
public interface ICtTrafficProvider extends IProvider {

    /** The operator's pre-login answer, as JSON. */
    LiveData<Resource<String>> requestPreLogin(String operatorType);
}
