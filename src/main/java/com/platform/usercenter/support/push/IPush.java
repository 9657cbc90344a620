package com.platform.usercenter.support.push;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The push service of the host app (ARouter path /export/pushHelper), where it has one. */
public interface IPush extends IProvider {
    void initMcs(Context context);
}
