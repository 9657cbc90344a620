package com.platform.usercenter.components.provider;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;

/**
 * The one-key (upward SMS) login that the account screens use. Each answer hands on the server's
 * data as JSON: the result, or on an error the error's JSON ({"errorData": ...}) with its code.
 */
public interface IUpwardProvider extends IProvider {
    /** The one-key login by the process token of a checked rand code (again after a web verification). */
    LiveData<Resource<String>> oneKeyLogin(String userName, String appId, String processToken, String sessionId, String sessionNo);

    LiveData<Resource<String>> halfOneKeyLogin(String packageName, String clientType, String appId, String subscriberId);

    LiveData<Resource<String>> oneKeyCheckMobile(String clientType, String code);

    /** Whether the upward SMS of the rand code (code) arrived: then the process token. */
    LiveData<Resource<String>> oneKeyCheckRandCode(String clientType, String taskId, String code);

    /** Which of the SIMs (numberInfo: their IMSIs) are served, where their SMS goes, and its rand code. */
    LiveData<Resource<String>> oneKeyQueryOperatorInfo(String clientType, String numberInfo, String phoneNumber, String messageId);
}
