package com.platform.usercenter.configcenter.cloudconfig;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;
import com.platform.usercenter.configcenter.core.IConfigNetworkCallback;
import com.platform.usercenter.configcenter.data.enums.ConfigTypeEnum;
import com.platform.usercenter.configcenter.data.param.ConfigInitParam;
import com.platform.usercenter.data.request.QueryConfigBean;

import java.io.IOException;

import retrofit2.Response;

/**
 * The config center's link to the account server's config API (ConfigApi.queryConfig): fetches the
 * configuration of a type for the area and values of UcConfigManager's init param. Calls block: run
 * them off the main thread.
 */
public class CloudConfigCtrlWrapper {
    private final IConfigNetworkCallback mNetworkCallback;

    public CloudConfigCtrlWrapper(IConfigNetworkCallback networkCallback) {
        mNetworkCallback = networkCallback;
    }

    private ConfigApi api() {
        return (mNetworkCallback != null ? mNetworkCallback.provideRetrofit()
                : HtClient.get().getCoreComponent().getRetrofit()).create(ConfigApi.class);
    }

    /** The configuration text of the type, or why it could not be had. */
    public ConfigCommonResponse<String> fetch(ConfigTypeEnum type) {
        ConfigInitParam param = UcConfigManager.getInstance().initParam;
        QueryConfigBean.Request request = new QueryConfigBean.Request(type.code,
                param != null && param.areaCode != null ? param.areaCode.name() : null,
                param != null ? param.customMap : null);
        try {
            Response<CoreResponse<String>> response = api().queryConfig(request).execute();
            CoreResponse<String> body = response.body();
            if (!response.isSuccessful() || body == null) {
                return ConfigCommonResponse.error("http " + response.code());
            }
            if (!body.isSuccess() || body.getData() == null) {
                return ConfigCommonResponse.error(body.errorCode() + " " + body.errorMessage());
            }
            return ConfigCommonResponse.success(body.getData());
        } catch (IOException | RuntimeException e) {
            return ConfigCommonResponse.error(String.valueOf(e.getMessage()));
        }
    }
}
