package com.platform.usercenter.ac.diff.api;

import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;

/** The find-my-phone binding that a host may offer the account screens. */
public interface IFindPhone {
    MutableLiveData<Resource<Integer>> bind();

    MutableLiveData<String> noticeClose(String ticket);
}
