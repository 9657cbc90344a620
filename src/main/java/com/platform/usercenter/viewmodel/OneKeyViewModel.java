/*
 * Drives one-key and traffic-based login: it reads the device's subscription ids, calls
 * IUpwardProvider and the repositories, and converts their JSON-string Resource results into typed
 * Resource values with Transformations.map. Most requests pass through
 * ProtocolHelper.runIfNotRunning with a concatenated key, but oneKeyCheckRandCode and
 * oneKeyQueryOperatorInfo do not. The operator query also stores a non-empty SIM list in
 * mSupportedList. The public fields carry selection and UI state for code that holds this view
 * model.
 */
package com.platform.usercenter.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IUpwardProvider;
import com.platform.usercenter.data.LocalSimCardBean;
import com.platform.usercenter.data.SelectAcBean;
import com.platform.usercenter.data.SimCardInfoBean;
import com.platform.usercenter.data.TrafficBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.BiometricBatchQueryBind;
import com.platform.usercenter.data.request.OneKeyCheckMobileBean;
import com.platform.usercenter.data.request.OneKeyCheckRandCodeBean;
import com.platform.usercenter.data.request.OnkeyQueryOperatorInfoBean;
import com.platform.usercenter.repository.ILoginRecordRepository;
import com.platform.usercenter.repository.ITrafficRepository;
import com.platform.usercenter.tools.datastructure.Lists;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.utils.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OneKeyViewModel extends ViewModel {
    /**
     * Entries whose number equals this word, ignoring case, are dropped when the SIM list is
     * built.
     */
    private static final String CLOSE = "close";
    private static final String TAG = "OneKeyViewModel";

    /**
     * 走一键注册
     */
    public static final int ERROR_CODE_ONE_KEY_FOR_REGISTER = 1112001;

    /**
     * 走一键登录
     */
    public static final int ERROR_CODE_FOR_LOGIN_1113001 = 1113001;

    /**
     * 二次验证
     */
    public static final int ERROR_CODE_SECONDARY_VERIFY_1120400 = 1120400;

    public static final int ERROR_CODE_3031 = 3031;

    /**
     * These selection fields only get their starting values here (empty string, -1, 0); any
     * changes come from code outside this class.
     */
    public String mCountryCode = "";
    public int selectSimIndex = -1;
    public int selectRecentLogin = 0;

    /**
     * Replaced, not appended to, by oneKeyQueryOperatorInfo whenever a query yields at least one
     * usable SIM; an empty result leaves the previous list in place.
     */
    public List<SimCardInfoBean> mSupportedList = new ArrayList<>();
    public MutableLiveData<TrafficBean> mTrafficLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BiometricBatchQueryBind.Response>> mRecord = new MutableLiveData<>();

    public List<LocalSimCardBean> mPhoneList = new ArrayList<>();

    /**
     * This class never posts to these LiveData fields; they are final, so observers registered on
     * them cannot be cut off by the field being reassigned.
     */
    public final MutableLiveData<Boolean> mClose = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mFullLogin = new MutableLiveData<>();
    public final MutableLiveData<Integer> mDispatch = new MutableLiveData<>();
    private final IUpwardProvider mUpwardProvider;
    private final ITrafficRepository mTrafficRepository;
    private final ILoginRecordRepository mLoginRecordRepository;
    private final ProtocolHelper mHelper;

    public OneKeyViewModel(IUpwardProvider upwardProvider, ITrafficRepository trafficRepository, ILoginRecordRepository loginRecordRepository, ProtocolHelper helper) {
        this.mUpwardProvider = upwardProvider;
        this.mTrafficRepository = trafficRepository;
        this.mLoginRecordRepository = loginRecordRepository;
        this.mHelper = helper;
    }

    public LiveData<Resource<TrafficBean>> startTrafficPreToken() {
        Context context = HtClient.get().getContext();
        // The subscriber id is looked up for the subscription id just read, so the two values
        // describe the same subscription.
        int subId = PhoneNumberUtil.getSubId(context);
        String subscriberId = PhoneNumberUtil.getSubscriberId(context, subId);
        // The key joins a string and an int: subscriberId "s" with subId 2 gives "s2". As with the
        // other wrapped calls, the repository call is made before runIfNotRunning receives the
        // key.
        return mHelper.runIfNotRunning(subscriberId + subId, mTrafficRepository.startTrafficPreToken(subId, subscriberId));
    }

    public boolean hasTrafficLogin() {
        // Answers straight from the traffic repository, with no helper key.
        return mTrafficRepository.hasTrafficLogin();
    }

    public LiveData<Resource<UserInfo>> oneKeyLogin(String userName, @NonNull String appId, String processToken, @NonNull String sessionId, @NonNull String sessionNo) {
        UCLogUtil.i(TAG, "oneKeyLogin");
        // The key leaves out userName and appId.
        String key = processToken + sessionId + sessionNo;
        // The map runs on each emission of the upward LiveData. A success with data is parsed into
        // UserInfo, and an error keeps its code and message and also parses its body. Any
        // remaining resource becomes loading(null).
        return mHelper.runIfNotRunning(key,
                Transformations.map(mUpwardProvider.oneKeyLogin(userName, appId, processToken, sessionId, sessionNo),
                        resource -> {
                            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                                return Resource.success(JsonUtils.stringToClass(resource.data, UserInfo.class));
                            } else if (Resource.isError(resource.status)) {
                                // The error body is parsed without a try block here, unlike the
                                // other mappers, so any exception thrown by stringToClass
                                // propagates out of the mapping.
                                UserInfo info = JsonUtils.stringToClass(resource.data, UserInfo.class);
                                return Resource.error(resource.code, resource.message, info);
                            } else {
                                return Resource.loading(null);
                            }
                        }
                ));
    }

    public LiveData<Resource<OneKeyCheckMobileBean.Result>> oneKeyCheckMobile(String clientType, String code) {
        // The key is clientType alone, so two calls with the same clientType but different codes
        // share a key.
        return mHelper.runIfNotRunning(clientType,
                Transformations.map(mUpwardProvider.oneKeyCheckMobile(clientType, code),
                        resource -> {
                            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                                return Resource.success(JsonUtils.stringToClass(resource.data, OneKeyCheckMobileBean.Result.class));
                            } else if (Resource.isError(resource.status)) {
                                OneKeyCheckMobileBean.Result result = null;
                                // An error body that cannot be parsed still yields an error
                                // Resource, with null data, that keeps the server's code and
                                // message.
                                try {
                                    result = JsonUtils.stringToClass(resource.data, OneKeyCheckMobileBean.Result.class);
                                } catch (Exception e) {
                                    // unparsable body: report the error without data
                                }
                                return Resource.error(resource.code, resource.message, result);
                            } else {
                                return Resource.loading(null);
                            }
                        }));

    }

    public LiveData<Resource<OneKeyCheckRandCodeBean.Result>> oneKeyCheckRandCode(String clientType, String taskId, String code) {
        // Not wrapped by runIfNotRunning: every call maps a new upward request directly.
        return Transformations.map(mUpwardProvider.oneKeyCheckRandCode(clientType, taskId, code),
                resource -> {
                    if (Resource.isSuccessed(resource.status) && resource.data != null) {
                        return Resource.success(JsonUtils.stringToClass(resource.data, OneKeyCheckRandCodeBean.Result.class));
                    } else if (Resource.isError(resource.status)) {
                        OneKeyCheckRandCodeBean.Result result = null;
                        try {
                            result = JsonUtils.stringToClass(resource.data, OneKeyCheckRandCodeBean.Result.class);
                        } catch (Exception e) {
                            // unparsable body: report the error without data
                        }
                        return Resource.error(resource.code, resource.message, result);
                    } else {
                        return Resource.loading(null);
                    }
                });
    }

    public LiveData<Resource<UserInfo>> halfOneKeyLogin(String packageName, @NonNull String clientType, String appId, String subscriberId) {
        UCLogUtil.i(TAG, "oneKeyLogin");
        // The key leaves out subscriberId, so calls that differ only in it share a key.
        String key = packageName + clientType + appId;
        return mHelper.runIfNotRunning(key,
                Transformations.map(mUpwardProvider.halfOneKeyLogin(packageName, clientType, appId, subscriberId),
                        resource -> {
                            if (Resource.isSuccessed(resource.status) && resource.data != null) {
                                return Resource.success(JsonUtils.stringToClass(resource.data, UserInfo.class));
                            } else if (Resource.isError(resource.status)) {
                                UserInfo info = null;
                                try {
                                    info = JsonUtils.stringToClass(resource.data, UserInfo.class);
                                } catch (Exception e) {
                                    // unparsable body: report the error without data
                                }
                                return Resource.error(resource.code, resource.message, info);
                            } else {
                                return Resource.loading(null);
                            }
                        }
                ));
    }

    public LiveData<Resource<List<SimCardInfoBean>>> oneKeyQueryOperatorInfo(String clientType, String numberInfo, String phoneNumber, String messageId) {
        // Every branch returns a non-null list. A success gives the parsed SIM list or an empty
        // one. An error is reported as a success with an empty list, so its code and message are
        // dropped. Other statuses give loading with an empty list.
        return Transformations.map(mUpwardProvider.oneKeyQueryOperatorInfo(clientType, numberInfo, phoneNumber, messageId),
                input -> {
                    List<SimCardInfoBean> list;
                    if (Resource.isSuccessed(input.status) && input.data != null) {
                        OnkeyQueryOperatorInfoBean.Result result = JsonUtils.stringToClass(input.data,
                                OnkeyQueryOperatorInfoBean.Result.class);
                        List<OnkeyQueryOperatorInfoBean.Result.ImsiSupportedBean> imsiSupportedBeans = result.getImsiSupported();
                        if (Lists.isNullOrEmpty(imsiSupportedBeans)) {
                            UCLogUtil.i(TAG, "imsiSupportedBeans  is isNullOrEmpty");
                            return Resource.success(Collections.emptyList());
                        } else {
                            list = new ArrayList<>();
                            writeSimCardInfoBeans(list, imsiSupportedBeans, result, clientType);
                            // The list can still be empty when every entry is marked close, for
                            // example two entries whose numbers are both "CLOSE".
                            if (Lists.isNullOrEmpty(list)) {
                                UCLogUtil.i(TAG, "imsiSupportedBeans  is close");
                                return Resource.success(Collections.emptyList());
                            } else {
                                // This side effect sits inside the mapper, so it happens each time
                                // a non-empty emission is mapped.
                                mSupportedList = list;
                                return Resource.success(list);
                            }
                        }
                    } else if (Resource.isError(input.status)) {
                        return Resource.success(Collections.emptyList());
                    } else {
                        return Resource.loading(Collections.emptyList());
                    }
                });
    }

    /**
     * Adds one bean per entry not marked close, copying its calling code, number and imsi, plus
     * the shared rand code and the caller's clientType.
     */
    private void writeSimCardInfoBeans(List<SimCardInfoBean> list, List<OnkeyQueryOperatorInfoBean.Result.ImsiSupportedBean> imsiSupportedBeans, OnkeyQueryOperatorInfoBean.Result result, String clientType) {
        for (int i = 0; i < imsiSupportedBeans.size(); i++) {
            OnkeyQueryOperatorInfoBean.Result.ImsiSupportedBean imsiSupportedBean = imsiSupportedBeans.get(i);
            if (CLOSE.equalsIgnoreCase(imsiSupportedBean.getNumber())) {
                continue;
            }
            SimCardInfoBean simCardInfoBean = new SimCardInfoBean();
            // The index is the entry's position in the server list, not in the output: for entries
            // [close, A, B] the beans get indices 1 and 2.
            simCardInfoBean.mUsefulCardIndex = i;
            simCardInfoBean.mCountryCallingCode = imsiSupportedBean.getCountryCallingCode();
            simCardInfoBean.mNumber = imsiSupportedBean.getNumber();
            simCardInfoBean.mSubscriber = imsiSupportedBean.getImsi();
            simCardInfoBean.mRandCode = result.getRandCode();
            simCardInfoBean.mSrcSubscriber = clientType;
            list.add(simCardInfoBean);
        }
    }

    public LiveData<List<SelectAcBean>> queryBiometricLoginRecord() {
        // Delegates; both the record LiveData and deletion belong to the login record repository.
        return mLoginRecordRepository.queryBiometricLoginRecord();
    }

    public void deleteAllLoginRecord() {
        mLoginRecordRepository.deleteAllLoginRecord();
    }

}
