package com.platform.usercenter.ac.config.param;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** A request with no values of its own: only what every request carries (package, time, sign). */
@Keep
public class BaseParam extends BaseRequestBean<BaseParam> {
    public BaseParam() {
        sign(this);
    }
}
