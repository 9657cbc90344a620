package com.platform.usercenter.ac.ui.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The cloud service's guide after a login (a component of the cloud app). */
public interface ICloudServiceProvider extends IProvider {
    /** Asks the cloud whether its guide is to be shown. */
    void queryShowCloudGuide();

    /** The answer to the last query. */
    boolean isShowCloudGuide();

    /** Asks the cloud for its config (during the device's first start). */
    void queryCloudConfig();

    /** Whether the cloud's boot guide follows a boot login. */
    boolean isNeedShowBootGuide();
}
