/*
 * Provides the third-party account network calls through a lazily created singleton that builds a
 * ThirdApiService whose client runs one interceptor first on every request. The interceptor adds a
 * Report-Context header carrying business data from a process provider found through ARouter. It
 * then inspects each response body and records a protocol failure trace when the body does not
 * look like JSON. Each public method wraps one service call in a new NetworkResource and returns
 * its asLiveData result.
 */
package com.platform.usercenter.third.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonSyntaxException;
import com.platform.usercenter.ac.config.param.BaseParam;
import com.platform.usercenter.ac.support.network.UCURLProvider;
import com.platform.usercenter.ac.ui.api.IProcessProvider;
import com.platform.usercenter.account.TechnologyTrace;
import com.platform.usercenter.api.ThirdApiService;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.basic.core.mvvm.NetworkResource;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.net.UCNetworkManager;
import com.platform.usercenter.third.bean.request.AccountListUnBindParam;
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam;
import com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.trace.rumtime.AutoTrace;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * @Describe :三方仓库类
 */
public class ThirdAccountRepository {

    private static final String TAG = "ThirdAccountRepository";

    private final ThirdApiService apiService;

    private static final String PREFIX = "{";
    private static final String SUFFIX = "}";
    private static final String REPORT_CONTEXT = "Report-Context";

    public static class SingletonHolder {
        private static final ThirdAccountRepository INSTANCE = new ThirdAccountRepository();

        private SingletonHolder() {
        }
    }

    /**
     * Initialised before the constructor body runs and read by the interceptor on each request; it
     * stays null when the lookup fails, and requests then go out without the header.
     */
    private IProcessProvider mProcessProvider = initProcessProvider();

    public static ThirdAccountRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 通过ARouter获取进程服务提供者
     */
    private IProcessProvider initProcessProvider() {
        try {
            Object obj = ARouter.c()
                    .a("/account/process_static_provider")
                    .navigation();
            // Any other object, or an exception from the lookup, gives null rather than failing
            // construction of the repository.
            if (obj instanceof IProcessProvider) {
                return (IProcessProvider) obj;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public ThirdApiService getApiService() {
        return apiService;
    }

    /**
     * get voice code countrys
     */
    public LiveData<Resource<CoreResponse<ArrayList<String>>>> getVoiceCodeCountryCode() {
        // Each call builds a new NetworkResource whose createCall issues the request with a fresh
        // BaseParam.
        return new NetworkResource<CoreResponse<ArrayList<String>>>() {

            @Override
            @NonNull
            public LiveData<ApiResponse<CoreResponse<ArrayList<String>>>> createCall() {
                return apiService.getVoiceCodeCountryCode(new BaseParam());
            }
        }.asLiveData();
    }

    /**
     * 设置密码并登录
     */
    public LiveData<Resource<SetPwdAndLoginResponse>> setPwdAndLogin(SetPwdAndLoginParam setPwdAndLoginParam) {
        return new NetworkResource<SetPwdAndLoginResponse>() {

            @Override
            @NonNull
            public LiveData<ApiResponse<SetPwdAndLoginResponse>> createCall() {
                return apiService.setPwdAndLogin(setPwdAndLoginParam);
            }
        }.asLiveData();
    }

    /**
     * 解绑
     */
    public LiveData<Resource<CoreResponseAndError<String, String>>> unbind(AccountListUnBindParam param) {
        return new NetworkResource<CoreResponseAndError<String, String>>() {

            @Override
            @NonNull
            public LiveData<ApiResponse<CoreResponseAndError<String, String>>> createCall() {
                return apiService.unbind(param);
            }
        }.asLiveData();
    }

    /**
     * Runs once, on the first getInstance call, because INSTANCE lives in the nested
     * SingletonHolder.
     */
    private ThirdAccountRepository() {
        apiService = UCNetworkManager.getNetworkBuilder(UCURLProvider.getUCHTTPSURL())
                .setFirstInterceptors(chain -> {
                    Request request = chain.a();
                    try {
                        // If getBusinessData or the rebuild throws, the error is logged and the
                        // original request assigned above is sent unchanged.
                        if (mProcessProvider != null) {
                            String contextExtData = mProcessProvider.getBusinessData();
                            request = chain.a().i()
                                    .a(REPORT_CONTEXT, contextExtData)
                                    .b();
                        }
                    } catch (Exception e) {
                        UCLogUtil.e(TAG, e);
                    }
                    Response response = chain.b(request);
                    // The text check works on a clone of the buffer, leaving the buffer itself for
                    // the response returned below.
                    String result = null;
                    try {
                        BufferedSource source = response.a().source();
                        source.M(Long.MAX_VALUE);
                        Buffer buffer = source.b();
                        result = buffer.clone().E(StandardCharsets.UTF_8);
                        // Only text that neither starts with { nor ends with } is rejected:
                        // {"code":0} and even {abc pass, while <html> throws and reaches the catch
                        // below.
                        if (!result.startsWith(PREFIX) && !result.endsWith(SUFFIX)) {
                            throw new JsonSyntaxException("data is not json");
                        }
                    } catch (Exception e) {
                        String url = request.l().d();
                        // Only the non-JSON case uploads a protocolFail trace; read errors are
                        // only logged, and in both cases the response is still returned.
                        if (e instanceof JsonSyntaxException) {
                            AutoTrace.Companion.get().upload(TechnologyTrace.protocolFail(url, TAG));
                        }
                        UCLogUtil.e(TAG, "error is " + e.getMessage() + " url = " + url);
                    }
                    return response;
                })
                .build().provideNormalRetrofit()
                .c(ThirdApiService.class);
    }
}
