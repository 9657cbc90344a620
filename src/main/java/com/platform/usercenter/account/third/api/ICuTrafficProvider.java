package com.platform.usercenter.account.third.api;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;

/** The carrier login of China Unicom ("CU"): its pre-token over mobile data. */
public interface ICuTrafficProvider extends IProvider {

    /** The operator's pre-token answer, as JSON. */
    LiveData<Resource<String>> preGetToken();
}
