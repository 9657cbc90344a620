package com.platform.usercenter.data.request;

import com.google.gson.Gson;
import com.platform.usercenter.common.business.GlobalReqPackageManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
            request.sign = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
