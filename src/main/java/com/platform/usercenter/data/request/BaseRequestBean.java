package com.platform.usercenter.data.request;

import com.google.gson.Gson;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.common.util.AcMD5Util;

/**
 * A request to the account server: the calling app's package and the time go with every request, and
 * sign is the MD5 (hex) of the request's JSON without its sign. The server learns from packageName
 * which app a secondary token is for.
 */
public class BaseRequestBean<T extends BaseRequestBean<T>> {
    public String packageName = GlobalReqPackageManager.getInstance().getPackageName();
    public long timestamp = System.currentTimeMillis();
    public String sign;

    protected void sign(T request) {
        request.sign = null;
        request.sign = AcMD5Util.md5Hex(new Gson().toJson(request));
    }
}
