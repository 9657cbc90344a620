/*
 * Answers each one-key login call with the same failure: a LiveData that already holds an error
 * resource with code -1 and no data, so observers get it as soon as they attach. init does
 * nothing, and every argument is ignored.
 */
package com.platform.usercenter.provider;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.components.provider.IUpwardProvider;

/** Stands in when no one-key login is offered: every call answers an error. */
public class EmptyUpwardProvider implements IUpwardProvider {
    @Override
    public void init(Context context) {
    }

    /**
     * Builds a new MutableLiveData per call, so no two callers share one holder. The constructor
     * that takes a value sets it without needing the main thread.
     */
    private static LiveData<Resource<String>> none() {
        return new MutableLiveData<>(Resource.error(-1, "no one-key login", null));
    }

    @Override
    public LiveData<Resource<String>> oneKeyLogin(String userName, String appId, String processToken, String sessionId, String sessionNo) {
        // The user, app and session values are not read.
        return none();
    }

    @Override
    public LiveData<Resource<String>> halfOneKeyLogin(String packageName, String clientType, String appId, String subscriberId) {
        return none();
    }

    @Override
    public LiveData<Resource<String>> oneKeyCheckMobile(String clientType, String code) {
        return none();
    }

    @Override
    public LiveData<Resource<String>> oneKeyCheckRandCode(String clientType, String taskId, String code) {
        return none();
    }

    @Override
    public LiveData<Resource<String>> oneKeyQueryOperatorInfo(String clientType, String numberInfo, String phoneNumber, String messageId) {
        return none();
    }
}
