/*
 * Sends the one-key login requests through a Retrofit UpwardApi created in init, and maps each
 * reply into a Resource whose data is JSON text. oneKeyLogin adds one step: a successful reply
 * with data is first saved through the account provider's saveLoginInfo. The reply is passed on
 * only once that save answers. The other calls return the mapped reply directly.
 */
package com.platform.usercenter.provider;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.api.UpwardApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.components.provider.IUpwardProvider;
import com.platform.usercenter.data.request.OneKeyCheckMobileBean;
import com.platform.usercenter.data.request.OneKeyCheckRandCodeBean;
import com.platform.usercenter.data.request.OneKeyLoginBean;
import com.platform.usercenter.data.request.OnkeyQueryOperatorInfoBean;

/**
 * The one-key (upward SMS) login on the account server (ARouter provider {@link #PATH}, the
 * component service's IUpwardProvider). A login that succeeds is stored as the account's login
 * (IAccountProvider.saveLoginInfo) before it is handed on.
 */
@Route(path = UpwardProvider.PATH, name = "一键登录")
public class UpwardProvider implements IUpwardProvider {
    public static final String PATH = "/account/upward_provider";

    private UpwardApi mApi;

    @Override
    public void init(Context context) {
        // mApi stays null until init builds it from the core component's Retrofit.
        mApi = HtClient.get().getCoreComponent().getRetrofit().create(UpwardApi.class);
    }

    @Override
    public LiveData<Resource<String>> oneKeyLogin(String userName, String appId, String processToken, String sessionId, String sessionNo) {
        LiveData<Resource<String>> login = asJson(mApi.oneKeyLogin(new OneKeyLoginBean.Request(userName, appId, processToken, sessionId, sessionNo)));
        MediatorLiveData<Resource<String>> stored = new MediatorLiveData<>();
        stored.addSource(login, resource -> {
            // Failures, and successes without data, are passed on as they come, and the login
            // source stays attached.
            if (!Resource.isSuccessed(resource.status) || resource.data == null) {
                stored.setValue(resource);
                return;
            }
            // Detaching first means a later emission of the same reply cannot start a second save.
            stored.removeSource(login);
            LiveData<Boolean> saved = HtClient.get().getComponentService().getProvider(IAccountProvider.class).saveLoginInfo(resource.data);
            // The save's answer is not inspected: whether it is true or false, the login reply
            // itself is what gets passed on.
            stored.addSource(saved, ok -> stored.setValue(resource));
        });
        return stored;
    }

    @Override
    public LiveData<Resource<String>> halfOneKeyLogin(String packageName, String clientType, String appId, String subscriberId) {
        return asJson(mApi.halfOneKeyLogin(new OneKeyLoginBean.HalfRequest(packageName, clientType, appId, subscriberId)));
    }

    @Override
    public LiveData<Resource<String>> oneKeyCheckMobile(String clientType, String code) {
        return asJson(mApi.checkMobile(new OneKeyCheckMobileBean.Request(clientType, code)));
    }

    @Override
    public LiveData<Resource<String>> oneKeyCheckRandCode(String clientType, String taskId, String code) {
        return asJson(mApi.checkRandCode(new OneKeyCheckRandCodeBean.Request(clientType, taskId, code)));
    }

    @Override
    public LiveData<Resource<String>> oneKeyQueryOperatorInfo(String clientType, String numberInfo, String phoneNumber, String messageId) {
        return asJson(mApi.queryOperatorInfo(new OnkeyQueryOperatorInfoBean.Request(clientType, numberInfo, phoneNumber, messageId)));
    }

    /** The reply's data as JSON; a failed reply's code and message, with {"errorData": ...} as its data. */
    private static LiveData<Resource<String>> asJson(LiveData<ApiResponse<CoreResponseAndError<JsonElement, JsonElement>>> call) {
        // The reply is checked in this order: missing body, success, failure without an error
        // object, failure with one.
        return Transformations.map(call, response -> {
            CoreResponseAndError<JsonElement, JsonElement> body = response.body;
            // A missing body gives the ApiResponse's own code and errorMessage, with no data.
            if (body == null) {
                return Resource.error(response.code, response.errorMessage, null);
            }
            if (body.success) {
                // A success whose data is {"a":1} gives the text {"a":1}; a success without data
                // gives null data.
                return Resource.success(body.data == null ? null : body.data.toString());
            }
            if (body.error == null) {
                // A failure without an error object keeps the body's code and message, and has no
                // data.
                return Resource.error(body.code, body.message, null);
            }
            JsonObject error = new JsonObject();
            error.add("errorData", body.error.errorData);
            // With error code 1100 and errorData {"x":1}, the result is an error with code 1100
            // whose data is {"errorData":{"x":1}}. A null errorData is written as JSON null.
            return Resource.error(body.error.code, body.error.message, error.toString());
        });
    }
}
