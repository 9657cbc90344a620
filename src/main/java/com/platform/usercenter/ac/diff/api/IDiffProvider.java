package com.platform.usercenter.ac.diff.api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.data.BasicParams;

/** What differs between the usercenter's hosts (the open SDK and the system account app). */
public interface IDiffProvider extends IProvider {
    BasicParams getBasicParams();

    boolean isOpenSdk();
}
