/*
 * Fetches the registration configuration from the server and keeps the latest copy as JSON in
 * shared-preference storage, with a bundled asset as the fallback.
 * requestRegisterConfigurationsWork hands this Runnable to the disk IO executor, where run makes a
 * blocking network call and, when the body carries data, overwrites the cached JSON.
 * getRegisterConfig runs on the caller's thread, parsing the cached JSON or else the asset. A
 * fetch therefore only affects reads that happen after it completes.
 */
package com.platform.usercenter.core.work;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.ac.cache.UCSPHelper;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.RegisterConfigBean;
import com.platform.usercenter.data.request.BaseAcParam;
import com.platform.usercenter.tools.io.FileUtils;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.IOException;

import retrofit2.Response;

public class RegisterConfigurationsWork implements Runnable {

    private static final String TAG = "RegisterConfigurationsWork";
    private final Context mContext;
    private final ConfigApi mConfigApi;

    public RegisterConfigurationsWork(Context context, ConfigApi configApi) {
        this.mContext = context;
        this.mConfigApi = configApi;
    }


    /**
     * Returns the asset text, or null when reading fails; the error is only logged, so callers
     * must cope with null.
     */
    private String readAssertConfig() {
        try {
            return FileUtils.readStringFromAssert(mContext, "register_config.json");
        } catch (IOException e) {
            UCLogUtil.e(TAG, "catch=" + e.getMessage());
        }
        return null;
    }

    public RegisterConfigBean getRegisterConfig() {
        String registerConfig = UCSPHelper.getRegisterConfig(mContext);
        // A missing or empty cache, as before the first successful fetch, falls back to the
        // bundled default.
        if (TextUtils.isEmpty(registerConfig)) {
            registerConfig = readAssertConfig();
        }
        return RegisterConfigBean.fromGson(registerConfig);
    }

    public void requestRegisterConfigurationsWork() {
        // run uses Retrofit's synchronous execute(), so it is posted to a background executor
        // instead of running on the caller's thread.
        AppExecutors.getInstance().diskIO().execute(this);
    }

    @Override
    public void run() {
        try {
            BaseAcParam baseAcParam = new BaseAcParam();
            Response<CoreResponse<RegisterConfigBean>> response = mConfigApi.queryRegisterConfigurations(baseAcParam).execute();
            // Failed HTTP statuses, empty bodies and missing data all leave the cached
            // configuration as it was.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                RegisterConfigBean registerConfigBean = response.body().getData();
                if (registerConfigBean == null) {
                    return;
                }
                UCSPHelper.saveRegisterConfig(mContext, JsonUtils.toJson(registerConfigBean));
                UCLogUtil.i(TAG, "RegisterConfigurationsWork is success");
            }
        } catch (IOException e) {
            UCLogUtil.e(TAG, "RegisterConfigurationsWork is get error");
        }
    }
}
