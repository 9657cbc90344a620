package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;

/** The privacy authorization status of the signed-in account. */
public interface IUpdatePrivacyRepository {
    LiveData<Resource<Boolean>> updateStatus(String status);
}
