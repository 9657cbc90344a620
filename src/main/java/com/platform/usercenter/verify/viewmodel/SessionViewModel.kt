/*
 * Holds state for one verify session: a progress LiveData that other sources can be merged into,
 * and the user token and device id.
 */
package com.platform.usercenter.verify.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.platform.usercenter.verify.data.ProgressBean

class SessionViewModel : ViewModel() {
    /**
     * 观察Progress变化的LiveData
     */
    val mProgressLiveData = MediatorLiveData<ProgressBean>()

    /**
     * 用于存储userToken 和 DeviceId的变量
     */
    var mUserToken: String? = null
    var mDeviceId: String? = null
}
