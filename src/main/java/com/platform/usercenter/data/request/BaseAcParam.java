package com.platform.usercenter.data.request;

/** A request that carries only what every request carries (package, time, sign). */
public class BaseAcParam extends BaseRequestBean<BaseAcParam> {
    public BaseAcParam() {
        sign(this);
    }
}
