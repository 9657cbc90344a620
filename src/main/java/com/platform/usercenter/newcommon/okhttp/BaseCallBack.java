/*
 * Adapts the two-argument callback interface into two simpler abstract callbacks. Every error path
 * is turned into one string passed to onFailure(String).
 */
package com.platform.usercenter.newcommon.okhttp;

import com.platform.usercenter.ac.support.net.CommonResponse;

import retrofit2.b_2;
import retrofit2.d_2;
import retrofit2.r_2;

public abstract class BaseCallBack<T> implements d_2<CommonResponse<T>> {

    public abstract void onResponse(CommonResponse<T> response);

    public abstract void onFailure(String errorMsg);

    private void callFailure(String errorMsg) {
        onFailure(errorMsg);
    }

    @Override
    public void onFailure(b_2<CommonResponse<T>> call, Throwable t) {
        // A throwable without a message gives an empty string, so onFailure never receives null
        // from this path.
        callFailure(t.getMessage() != null ? t.getMessage() : "");
    }

    @Override
    public void onResponse(b_2<CommonResponse<T>> call, r_2<CommonResponse<T>> retrofitResponse) {
        // The checks run in order. A response where f() is false and d() is non-null reports g().
        // Otherwise any code other than 200 reports "code:" plus the code and d(). A null body
        // reports a fixed text. Only a 200 with a body reaches onResponse.
        if (!retrofitResponse.f() && retrofitResponse.d() != null) {
            callFailure(retrofitResponse.g());
            return;
        }
        CommonResponse<T> response = retrofitResponse.a();
        int code = retrofitResponse.b();
        if (code != 200) {
            callFailure("code:" + code + " message:" + retrofitResponse.d());
            return;
        }
        if (response == null) {
            callFailure("response body is null");
            return;
        }
        onResponse(response);
    }
}
